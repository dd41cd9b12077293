/*
 * One external principal as nested in ExtPrinOAuthResponse, linking a user ID, an external
 * principal ID and an OAuth user ID under a context type. Every field is nullable, including the
 * totalContacts count and the timestamp strings.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

data class ExternalPrincipals(
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("externalPrincipalId")
    val externalPrincipalId: String?,
    @SerializedName("contextType")
    val contextType: String?,
    @SerializedName("oAuthUserId")
    val oAuthUserId: String?,
    @SerializedName("createdOn")
    val createdOn: String?,
    @SerializedName("updatedOn")
    val updatedOn: String?,
    @SerializedName("totalContacts")
    val totalContacts: Int?
)
