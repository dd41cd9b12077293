/*
 * One job entry with title, organization and a primary flag, each keyed for Gson.
 */
package com.fenratix.cleanup.api.request

import com.google.gson.annotations.SerializedName

data class Job(
    @SerializedName("isPrimary")
    val isPrimary: Boolean,
    @SerializedName("organization")
    val organization: String,
    @SerializedName("title")
    val title: String
)
