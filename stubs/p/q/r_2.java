/*
 * Stand-in for the obfuscated name the original build gave androidx.lifecycle.Observer: a is its onChanged.
 */
package p.q;

import androidx.lifecycle.Observer;

public interface r_2<T> extends Observer<T> {
    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
