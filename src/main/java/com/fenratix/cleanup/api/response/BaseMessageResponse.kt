/*
 * Gson model for responses with no payload. Unlike the list and object envelopes, its status is a
 * Boolean rather than a String.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

data class BaseMessageResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("error")
    val error: String,
    @SerializedName("message")
    val message: String
)
