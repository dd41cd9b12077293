/*
 * Gson model that decodes the "externalPrincipals" array straight into AccountsEntity objects from
 * the database entity package, with no separate response type in between.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName
import com.fenratix.cleanup.database.entity.AccountsEntity

data class ExternalPrincipalsResponse(
    @SerializedName("externalPrincipals")
    val externalPrincipals: ArrayList<AccountsEntity>?
)
