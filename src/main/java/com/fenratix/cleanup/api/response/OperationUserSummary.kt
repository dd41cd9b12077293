/*
 * Holds the totalContactsReceived count, which is null when the JSON omits it.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

data class OperationUserSummary(@SerializedName(value = "totalContactsReceived") val totalContactsReceived: Int?)
