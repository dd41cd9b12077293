/*
 * Holds details of one operation, read by Gson from JSON keys of the same names; every field is
 * nullable, so a missing key leaves null.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

data class OperationsDetails(
        @SerializedName("contextType")
        val contextType: String?,
        @SerializedName("externalPrincipalId")
        val externalPrincipalId: String?,
        @SerializedName("isEmailScan")
        val isEmailScan: Boolean?,
        @SerializedName("operationMode")
        val operationMode: Mode?,
        @SerializedName("operationUserSummary")
        val operationUserSummary: OperationUserSummary?
)
