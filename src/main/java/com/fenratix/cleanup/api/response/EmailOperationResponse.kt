/*
 * Gson model listing operation details. The list is nullable, so an absent field stays null.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

data class EmailOperationResponse(
    @SerializedName("operationsDetails")
    val operationsDetails: List<OperationsDetails>?
)
