/*
 * Wraps the single nullable string that Gson reads from the JSON key mode.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

data class Mode(@SerializedName("mode") val mode: String?)
