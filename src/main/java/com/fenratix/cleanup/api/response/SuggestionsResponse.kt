/*
 * Gson wraps the top-level suggestions array here, which may be null.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

data class SuggestionsResponse(
    @SerializedName("suggestions") val suggestions: List<Suggestions>?
)
