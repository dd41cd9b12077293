/*
 * Generic Gson envelope for list responses. It holds status, error and message strings, and it
 * maps the JSON "data" array to dataList items of type T, which Gson can only build when given the
 * full parameterized type.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

data class BaseListResponse<T>(
    @SerializedName("status")
    val status: String,
    @SerializedName("error")
    val error: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val dataList: List<T>,
)
