/*
 * Gson request body that sends an OAuth access token together with the app's name, version and
 * device, OS name and version, and country code.
 */
package com.fenratix.cleanup.api.request

import com.google.gson.annotations.SerializedName

/**
 * Each property maps to the JSON key of its own name; isCbGmailApp is a nullable Boolean, so it
 * can be true, false or absent.
 */
data class UsersSSOOAuthRequest(
        @SerializedName("oAuthAccessToken")
        var oAuthAccessToken: String?,
        @SerializedName("applicationVersion")
        var applicationVersion: String?,
        @SerializedName("applicationName")
        var applicationName: String?,
        @SerializedName("applicationDevice")
        var applicationDevice: String?,
        @SerializedName("osName")
        var osName: String?,
        @SerializedName("osVersion")
        var osVersion: String?,
        @SerializedName("countryCode")
        var countryCode: String?,
        @SerializedName("isCbGmailApp")
        var isCbGmailApp: Boolean?
)
