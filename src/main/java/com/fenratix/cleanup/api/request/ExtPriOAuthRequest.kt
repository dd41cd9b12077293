/*
 * Gson-mapped body that pairs an OAuth access token with application and operating-system names
 * and versions and two Boolean flags.
 */
package com.fenratix.cleanup.api.request

import com.google.gson.annotations.SerializedName

/**
 * The flags are nullable Boolean, so each may be true, false or absent.
 */
data class ExtPriOAuthRequest(
    @SerializedName("applicationName") val applicationName: String?,
    @SerializedName("applicationVersion") val applicationVersion: String?,
    @SerializedName("oAuthAccessToken") val oAuthAccessToken: String?,
    @SerializedName("isCbGmailApp") val isCbGmailApp: Boolean?,
    @SerializedName("isEmailScan") val isEmailScan: Boolean?,
    @SerializedName("osName") val osName: String?,
    @SerializedName("osVersion") val osVersion: String?
)
