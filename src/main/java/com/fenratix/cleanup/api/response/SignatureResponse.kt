/*
 * Wraps a response's list of signatures and the server time as an unparsed string.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SignatureResponse (
        @SerializedName("signatures")
        val signatures: ArrayList<SignatureData>?,
        @SerializedName("serverTime")
        val serverTime: String?
)
