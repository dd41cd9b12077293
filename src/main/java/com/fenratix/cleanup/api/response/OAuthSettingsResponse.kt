/*
 * Gson reads the items array, and each element becomes one Items object.
 */
package com.fenratix.cleanup.api.response

import com.google.gson.annotations.SerializedName

data class OAuthSettingsResponse(@SerializedName("items") val items: ArrayList<Items>)
