/*
 * Stand-in for an obfuscated merged static holder of the original build (data binding adapters and a lifecycle
 * extension under one name). Each member forwards to the real public API it stands for.
 */
package p.i.b;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

public final class g {
    private g() {
    }

    public static void T(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void M(CompoundButton view, boolean checked) {
        CompoundButtonBindingAdapter.setChecked(view, checked);
    }

    public static CoroutineScope z(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
