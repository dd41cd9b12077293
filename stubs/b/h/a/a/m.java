/*
 * Stand-in for ADAL's com.microsoft.aad.adal.AuthenticationRequest (obfuscated b.h.a.a.m; Microsoft's ADAL for Android
 * is served by no registry here): what the stand-in token request (b.h.a.a.h) sends.
 */
package b.h.a.a;

import java.util.UUID;

public class m {

    final String authority;
    final String[] scopes;
    final String clientId;
    final String redirectUri;
    final k0 user;
    /** policy */
    public String z;

    /** AuthenticationRequest(authority, scopes, clientId, redirectUri, userIdentifier, promptBehavior, extraQueryParameters, requestId) */
    public m(String authority, String[] scopes, String clientId, String redirectUri, k0 user, int prompt,
             String extraQueryParameters, UUID requestId) {
        this.authority = authority;
        this.scopes = scopes;
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        this.user = user;
    }
}
