/*
 * Stand-in for ADAL's com.microsoft.aad.adal.UserIdentifier (obfuscated b.h.a.a.k0; Microsoft's ADAL for Android is
 * served by no registry here): the account to sign in, here its email address (the login hint).
 */
package b.h.a.a;

public class k0 {

    final String id;

    /** UserIdentifier(id, type) */
    public k0(String id, int type) {
        this.id = id;
    }
}
