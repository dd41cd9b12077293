/*
 * Gson reads one job suggestion into this class: the suggested and current title and company
 * values, plus type, operation and message strings.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a response that lacks any key still parses, and callers must
 * null-check each value.
 */
data class JobSuggestionValues(
    @SerializedName(value = "titleSuggestedValue")
    val titleSuggestedValue: String?,
    @SerializedName(value = "companySuggestedValue")
    val companySuggestedValue: String?,
    @SerializedName(value = "type")
    val type: String?,
    @SerializedName(value = "suggestionOperation")
    val suggestionOperation: String?,
    @SerializedName(value = "message")
    val message: String?,
    @SerializedName(value = "titleCurrentValue")
    val titleCurrentValue: String?,
    @SerializedName(value = "companyCurrentValue")
    val companyCurrentValue: String?
)
