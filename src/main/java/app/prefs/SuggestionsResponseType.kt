package app.prefs

import b.g.c.f0.a
import com.fenratix.cleanup.api.response.SuggestionsResponse

/**
 * A named subclass, so SuggestionsResponse stays readable as its superclass type argument at
 * runtime.
 */
class SuggestionsResponseType : a<SuggestionsResponse>()
