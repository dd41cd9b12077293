/*
 * Gson body listing signature ids under the key signatureIds.
 */
package com.fenratix.cleanup.api.request

import com.google.gson.annotations.SerializedName

data class SaveIgnoreSigRequest(
    @SerializedName("signatureIds")
    val signatureIds: List<String>
)
