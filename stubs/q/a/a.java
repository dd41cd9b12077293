/*
 * Stand-in for the obfuscated names the original build gave dagger.android.AndroidInjector and its Factory: the
 * generated-style injectors implement a(Object), which serves the real interface's inject/create.
 */
package q.a;

import dagger.android.AndroidInjector;

public interface a<T> extends AndroidInjector<T> {
    void a(Object instance);

    @Override
    default void inject(T instance) {
        a(instance);
    }

    interface a_2<T> extends AndroidInjector.Factory<T> {
        a a(Object instance);

        @Override
        @SuppressWarnings("unchecked")
        default AndroidInjector<T> create(T instance) {
            return a(instance);
        }
    }
}
