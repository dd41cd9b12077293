/*
 * Gives Gson the full SuggestionsResponse type through a TypeToken subclass.
 */
package app.prefs

import com.google.gson.reflect.TypeToken as a
import com.fenratix.cleanup.api.response.SuggestionsResponse

class SuggestionsResponseType : a<SuggestionsResponse>()
