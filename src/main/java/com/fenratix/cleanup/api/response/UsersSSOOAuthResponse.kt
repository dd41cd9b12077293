/*
 * Gson fills password, email, a registration flag and a nested Token, and any of them is null when
 * its key is absent.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

data class UsersSSOOAuthResponse(
    @SerializedName("password") val password: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("isRegistration") val isRegistration: Boolean?,
    @SerializedName("token") val token: Token?,
)
