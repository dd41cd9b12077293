/*
 * Stand-in for ADAL's com.microsoft.aad.adal.ADALError (obfuscated b.h.a.a.a; Microsoft's ADAL for Android is served
 * by no registry here): the error codes the stand-in sign-in raises.
 */
package b.h.a.a;

public enum a {
    DEVELOPER_CONTEXT_IS_NOT_PROVIDED("Context is not provided"),
    DEVELOPER_INTERNET_PERMISSION_MISSING("android.permission.INTERNET is not declared in the manifest"),
    AUTH_FAILED("Authorization failed"),
    AUTH_FAILED_CANCELLED("The user cancelled the authorization request");

    final String description;

    a(String description) {
        this.description = description;
    }
}
