/*
 * Gson request body for one address. Each JSON key equals its property name, and every field is
 * nullable and mutable.
 */
package com.fenratix.cleanup.api.request

import com.google.gson.annotations.SerializedName as b_2

data class Addresses(
    @b_2("street1")
    var street1: String?,
    @b_2("street2")
    var street2: String?,
    @b_2("postalCode")
    var postalCode: String?,
    @b_2("city")
    var city: String?,
    @b_2("geographicArea")
    var geographicArea: String?,
    @b_2("country")
    var country: String?,
    @b_2("type")
    var type: String?
)
