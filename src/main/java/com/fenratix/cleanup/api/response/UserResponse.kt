/*
 * Carries a user id and message parsed from the JSON reply.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("userId") val userId: String,
    @SerializedName("message") val message: String,
)
