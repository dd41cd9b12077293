/*
 * Holds one suggested change to a contact's phone or email, pairing the current value with the
 * suggested one.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

/**
 * Each JSON key maps to the nullable property of the same name.
 */
data class SubDetails(
    @SerializedName("suggestedValue") val suggestedValue: String?,
    @SerializedName("suggestedType") val suggestedType: String?,
    @SerializedName("suggestionOperation") val suggestionOperation: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("currentValue") val currentValue: String?,
)
