package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other fields, phones, emails and jobInfos are var, so they can be replaced after parsing.
 */
data class Suggestions(
    @SerializedName("suggestionId") val suggestionId: String?,
    @SerializedName("contactId") val contactId: String?,
    @SerializedName("createdOn") val createdOn: String?,
    @SerializedName("phones") var phones: List<SubDetails>?,
    @SerializedName("emails") var emails: List<SubDetails>?,
    @SerializedName("jobInfos") var jobInfos: List<JobSuggestionValues>?
)
