/*
 * Stand-in for ADAL's com.microsoft.aad.adal.AuthenticationException (obfuscated b.h.a.a.l; Microsoft's ADAL for
 * Android is served by no registry here): an ADALError with a message.
 */
package b.h.a.a;

public class l extends Exception {

    public l(a code) {
        this(code, code.description);
    }

    public l(a code, String message) {
        super(message);
    }
}
