/*
 * Gson fills these nullable fields from JSON keys of the same names, and any key that is absent
 * stays null.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

/**
 * Unlike JobSuggestionValues, it has no titleSuggestedValue or companyCurrentValue field.
 */
data class JobCurrentValues(
    @SerializedName(value = "titleCurrentValue")
    val titleCurrentValue: String?,
    @SerializedName(value = "companySuggestedValue")
    val companySuggestedValue: String?,
    @SerializedName(value = "type")
    val type: String?,
    @SerializedName(value = "suggestionOperation")
    val suggestionOperation: String?,
    @SerializedName(value = "message")
    val message: String?
)
