/*
 * One added contact as listed in AddContactResponse. Its IDs and creation time are kept as raw
 * strings.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

data class Contact(
    @SerializedName("contactId")
    val contactId: String,
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("createdOn")
    val createdOn: String
)
