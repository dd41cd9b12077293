package app.prefs

import b.g.c.f0.a
import com.fenratix.cleanup.api.response.Token

/**
 * A named subclass, so Token stays readable as its superclass type argument at runtime.
 */
class TokenType : a<Token>()
