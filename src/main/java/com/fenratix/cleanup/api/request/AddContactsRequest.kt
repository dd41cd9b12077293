/*
 * Gson request body that wraps a list of UContact under the JSON key contact.
 */
package com.fenratix.cleanup.api.request

import com.google.gson.annotations.SerializedName as b_2

data class AddContactsRequest(
    @b_2("contact")
    val contact: ArrayList<UContact>
)
