/*
 * Stand-in for the obfuscated name the original build gave androidx.lifecycle.Lifecycle, as its nested State (b_2) is
 * reached: the states are the real Lifecycle.State values.
 */
package p.q;

import androidx.lifecycle.Lifecycle;

public final class g {
    private g() {
    }

    public static final class b_2 {
        public static final Lifecycle.State RESUMED = Lifecycle.State.RESUMED;

        private b_2() {
        }
    }
}
