/*
 * Captures OAuthSettingsResponse as a Gson TypeToken where a full Type object is needed.
 */
package app.ui.listeners

import com.fenratix.cleanup.api.response.OAuthSettingsResponse
import com.google.gson.reflect.TypeToken

class OAuthSettingsTypeToken : TypeToken<OAuthSettingsResponse>()
