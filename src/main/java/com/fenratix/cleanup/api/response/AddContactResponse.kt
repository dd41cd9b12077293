/*
 * Gson model for a response that carries the added contacts as a list.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

data class AddContactResponse(
    @SerializedName("contact")
    val contact: ArrayList<Contact>
)
