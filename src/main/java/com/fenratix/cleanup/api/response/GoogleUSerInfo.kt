/*
 * Gson model that holds only the email field of a user info response.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

data class GoogleUSerInfo(
    @SerializedName("email")
    val email: String,
)
