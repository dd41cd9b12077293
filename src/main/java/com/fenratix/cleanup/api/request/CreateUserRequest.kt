/*
 * Gson-mapped body holding one user's country, app, device and operating-system details, each
 * under a JSON key equal to its property name.
 */
package com.fenratix.cleanup.api.request

import com.google.gson.annotations.SerializedName

data class CreateUserRequest(
    @SerializedName("countryCode") var countryCode: String?,
    @SerializedName("appName") var appName: String?,
    @SerializedName("appVersion") var appVersion: String?,
    @SerializedName("appDevice") var appDevice: String?,
    @SerializedName("appOS") var appOS: String?,
    @SerializedName("appOSVersion") var appOSVersion: String?,
    @SerializedName("deviceId") var deviceId: String?
)
