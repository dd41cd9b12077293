/*
 * Holds the single userId read from the response's userId key.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

data class SaveIgnoreSigResponse(
        @SerializedName("userId")
        val userId: String
)
