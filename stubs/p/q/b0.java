/*
 * Stand-in for the obfuscated name the original build gave ViewModelProvider.KeyedFactory (not public in the served
 * lifecycle): c is its create(key, modelClass).
 */
package p.q;

import androidx.lifecycle.ViewModel;

public abstract class b0 {
    public abstract <T extends ViewModel> T c(String key, Class<T> modelClass);
}
