/*
 * Wraps the token Gson reads from the response's token key.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

data class ResumeResponse(

        @SerializedName("token")
        val token: Token?
)
