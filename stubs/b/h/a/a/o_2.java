/*
 * Stand-in for ADAL's com.microsoft.aad.adal.AuthenticationResult (obfuscated b.h.a.a.o_2; Microsoft's ADAL for
 * Android is served by no registry here): what the token endpoint answered, of which the app reads the access token.
 */
package b.h.a.a;

public class o_2 {

    /** the access token */
    public final String v;

    o_2(String accessToken) {
        this.v = accessToken;
    }
}
