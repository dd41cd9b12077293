/*
 * Holds a token value with its creation and expiry times, kept as unparsed strings.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

data class Token(
    @SerializedName("value") val value: String?,
    @SerializedName("createdOn") val createdOn: String?,
    @SerializedName("expiresOn") val expiresOn: String?,
)
