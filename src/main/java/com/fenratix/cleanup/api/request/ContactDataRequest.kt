/*
 * Gson request body for one contact. SerializedName pins each JSON key, so renaming a property
 * keeps the wire format.
 */
package com.fenratix.cleanup.api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * The id and name strings may be null, but the six lists are non-null, so Kotlin callers pass
 * empty lists when data is absent.
 */
data class ContactDataRequest(@b_2("deviceContactId") var deviceContactId: String?,
                              @b_2("firstName") var firstName: String?,
                              @b_2("lastName") var lastName: String?,
                              @b_2("middleName") var middleName: String?,
                              @b_2("socialNetworks") var socialNetworks: List<ValueType>,
                              @b_2("urls") var urls: List<ValueType>,
                              @b_2("jobs") var jobs: List<Jobs>,
                              @b_2("phones") var phones: List<ValueType>,
                              @b_2("emails") var emails: List<ValueType>,
                              @b_2("addresses") var addresses: List<Addresses>)
