/*
 * Gson reads a domain lookup result, with its ISP flag and mx type, into this class.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

/**
 * mxType is non-null, yet Gson can leave it null if the key is missing.
 */
data class LookUpResponse(
    @SerializedName(value = "domain")
    val domain: String?,
    @SerializedName(value = "isIsp")
    val isIsp: Boolean?,
    @SerializedName(value = "mxType")
    val mxType: String
)
