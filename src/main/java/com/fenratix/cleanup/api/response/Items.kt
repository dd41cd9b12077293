/*
 * Gson maps each element of an OAuth settings items array onto this class by matching the JSON key
 * names.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

/**
 * All four fields are non-null types, but Gson can still leave one null when its key is missing.
 */
data class Items(
    @SerializedName(value = "contextType")
    val contextType: String,
    @SerializedName(value = "clientKey")
    val clientKey: String,
    @SerializedName(value = "clientSecret")
    val clientSecret: String,
    @SerializedName(value = "scopes")
    val scopes: ArrayList<String>
)
