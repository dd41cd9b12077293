/*
 * Gson body carrying one suggestion id under the key suggestionId.
 */
package com.fenratix.cleanup.api.request

import com.google.gson.annotations.SerializedName

data class SuggestionSIRequest(
    @SerializedName("suggestionId")
    val suggestionId: String
)
