/*
 * Holds one signature as Gson parses it: name parts, jobs, contact entries and metadata about its
 * source and timestamps.
 */
package com.fenratix.cleanup.api.response

import app.contact.model.AddressSig
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Emails, phones and urls all reuse Phones, so each entry is a value plus a type string; addresses
 * is the only list declared non-null, and the date fields are kept as plain strings.
 */
data class SignatureData(
        @SerializedName("signatureId")
        val signatureId: String?,
        @SerializedName("fullName")
        val fullName: String?,
        @SerializedName("prefix")
        val prefix: String?,
        @SerializedName("firstName")
        val firstName: String?,
        @SerializedName("middleName")
        val middleName: String?,
        @SerializedName("lastName")
        val lastName: String?,
        @SerializedName("suffix")
        val suffix: String?,
        @SerializedName("nickname")
        val nickname: String?,
        @SerializedName("jobs")
        val jobs: ArrayList<Job>?,
        @SerializedName("emails")
        val emails: ArrayList<Phones>?,
        @SerializedName("phones")
        val phones: ArrayList<Phones>?,
        @SerializedName("urls")
        val urls: ArrayList<Phones>?,
        @SerializedName("addresses")
        val addresses: ArrayList<AddressSig>,
        @SerializedName("externalPrincipalId")
        val externalPrincipalId: String?,
        @SerializedName("contextType")
        val contextType: String?,
        @SerializedName("createdOn")
        val createdOn: String?,
        @SerializedName("updatedOn")
        val updatedOn: String?,
        @SerializedName("receivedDate")
        val receivedDate: String?
)
