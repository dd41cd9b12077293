/*
 * Generic Gson envelope for single-object responses. It maps the JSON "data" field to dataObject
 * of type T, next to the status, error and message strings.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

data class BaseObjectResponse<T>(
    @SerializedName("status")
    val status: String,
    @SerializedName("error")
    val error: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val dataObject: T,
)
