/*
 * Stand-in for the obfuscated name the original build gave ViewModelProvider.OnRequeryFactory (not public in the
 * served lifecycle): b is its onRequery(viewModel), which does nothing by default.
 */
package p.q;

import androidx.lifecycle.ViewModel;

public class d0 {
    public void b(ViewModel viewModel) {
    }
}
