/*
 * Gson reads the response and message keys, and only message is declared non-null.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

data class NabResponse(@SerializedName("response") val response: String?, @SerializedName("message") val message: String)
