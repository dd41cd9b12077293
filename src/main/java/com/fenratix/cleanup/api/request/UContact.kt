/*
 * Gson-mapped contact with names, email and phone lists, job entries, two flags and a request id.
 */
package com.fenratix.cleanup.api.request

import com.fenratix.cleanup.api.response.Phones
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class UContact(
    @SerializedName("emails")
    val emails: ArrayList<Phones>,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("jobs")
    val jobs: ArrayList<Job>,
    @SerializedName("phones")
    val phones: ArrayList<Phones>,
    @SerializedName("iAmMe")
    val iAmMe: Boolean,
    @SerializedName("isEmailScanContact")
    val isEmailScanContact: Boolean,
    @SerializedName("requestId")
    val requestId: String
)
