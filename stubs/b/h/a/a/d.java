/*
 * Stand-in for ADAL's com.microsoft.aad.adal.AuthenticationCallback (obfuscated b.h.a.a.d; Microsoft's ADAL for
 * Android is served by no registry here).
 */
package b.h.a.a;

public interface d {

    /** onSuccess(result): result is an AuthenticationResult (b.h.a.a.o_2). */
    void a(Object result);

    /** onError(exception) */
    void b(Exception exception);
}
