/*
 * Stand-in for the obfuscated name the original build gave javax.inject.Provider. It is that interface, so the app's
 * providers that implement it are javax.inject.Providers for Dagger and for the generated-style component alike.
 */
package t.a;

public interface a<T> extends javax.inject.Provider<T> {
}
