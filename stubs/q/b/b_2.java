/*
 * Stand-in for the obfuscated name of dagger.internal.DoubleCheck in the original build: a provider that builds its
 * value once, on Dagger's real DoubleCheck. a is the sentinel the generated-style code reads.
 */
package q.b;

import dagger.internal.DoubleCheck;

public final class b_2<T> implements t.a.a<T> {
    public static final Object a = new Object();

    private final javax.inject.Provider<T> provider;

    public b_2(javax.inject.Provider<T> delegate) {
        provider = DoubleCheck.provider(delegate);
    }

    @Override
    public T get() {
        return provider.get();
    }
}
