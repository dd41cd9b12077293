/*
 * Captures the Token type for Gson as a reusable TypeToken subclass.
 */
package app.prefs

import com.google.gson.reflect.TypeToken as a
import com.fenratix.cleanup.api.response.Token

class TokenType : a<Token>()
