/*
 * Stand-in for the obfuscated name the original build gave
 * com.google.android.material.bottomsheet.BottomSheetDialogFragment. It is that fragment; M0 is its dismiss().
 */
package b.g.a.e.h;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class e extends BottomSheetDialogFragment {

    /** dismiss */
    public void M0() {
        dismiss();
    }
}
