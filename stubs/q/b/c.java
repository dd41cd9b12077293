/*
 * Stand-in for the obfuscated name of dagger.internal.InstanceFactory in the original build: provides one instance.
 */
package q.b;

import dagger.internal.InstanceFactory;

public final class c<T> implements t.a.a<T> {
    private final javax.inject.Provider<T> provider;

    public c(T instance) {
        provider = InstanceFactory.create(instance);
    }

    @Override
    public T get() {
        return provider.get();
    }
}
