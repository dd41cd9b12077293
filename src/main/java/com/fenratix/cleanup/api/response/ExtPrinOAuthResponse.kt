/*
 * Gson model that pairs an auth user ID with its external principals. Both fields may be null when
 * absent.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

data class ExtPrinOAuthResponse(
    @SerializedName("authUserId")
    val authUserId: String?,
    @SerializedName("externalPrincipals")
    val externalPrincipals: ArrayList<ExternalPrincipals>?
)
