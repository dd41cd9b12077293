/*
 * Stand-in for the obfuscated name the original build gave androidx.fragment.app.DialogFragment. It is a DialogFragment;
 * the obfuscated members the app overrides or calls forward to the real lifecycle methods and public API, so the lines
 * that use them keep their form.
 */
package p.n.b;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class l extends DialogFragment {

    /** onAttach */
    public void K(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttach(Context context) {
        K(context);
    }

    /** onCreateView */
    @Nullable
    public View Q(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return Q(inflater, container, savedInstanceState);
    }

    /** onViewCreated */
    public void h0(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        h0(view, savedInstanceState);
    }

    /** getTheme */
    public int H0() {
        return super.getTheme();
    }

    @Override
    public int getTheme() {
        return H0();
    }

    /** The arguments (field mArguments), kept by setArguments. */
    @Nullable
    public Bundle C;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        C = args;
    }

    /** getActivity */
    @Nullable
    public FragmentActivity h() {
        return getActivity();
    }

    /** setArguments */
    public void w0(@Nullable Bundle args) {
        setArguments(args);
    }

    /** dismissInternal(allowStateLoss, fromOnDismiss): dismisses the dialog. */
    public void G0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    /** show */
    public void L0(FragmentManager manager, @Nullable String tag) {
        show(manager, tag);
    }
}
