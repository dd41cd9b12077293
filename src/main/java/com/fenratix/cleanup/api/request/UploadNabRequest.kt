/*
 * Gson request body that sends a user ID and country code with app and device details, plus a list
 * of contact entries under the JSON key contacts.
 */
package com.fenratix.cleanup.api.request

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so callers can build it with missing fields and change them
 * before it is serialized.
 */
data class UploadNabRequest(
        @SerializedName("userId")
        var userId: String?,
        @SerializedName("countryCode")
        var countryCode: String?,
        @SerializedName("appName")
        var appName: String?,
        @SerializedName("appVersion")
        var appVersion: String?,
        @SerializedName("appDevice")
        var appDevice: String?,
        @SerializedName("appOS")
        var appOS: String?,
        @SerializedName("appOSVersion")
        var appOSVersion: String?,

        @SerializedName("contacts")
        var contacts: List<ContactDataRequest>?
)
