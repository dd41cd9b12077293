/*
 * Gson-mapped pair of a string value and its type label.
 */
package com.fenratix.cleanup.api.request

import com.google.gson.annotations.SerializedName

/**
 * Only value is a var; type stays fixed once constructed.
 */
data class ValueType(
        @SerializedName("value")
        var value: String?,
        @SerializedName("type")
        val type: String?
)
