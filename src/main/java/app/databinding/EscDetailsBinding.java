/*
 * Binds a details screen whose eight bound views, slots 0 to 7, are stored in fields while the
 * other fourteen slots only reach the super constructor. It accepts no variables, so j() is the
 * only code here that sets a dirty bit. Each d() pass writes null text into six text views, forces
 * three of them visible and sets slot 2's visibility from one concatenated string.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenratix.cleanup.R;

@SuppressWarnings({"unchecked","deprecation"})
public class EscDetailsBinding extends ContactRowBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps ids to slots 8 through 21; slots 0 to 7 are the ones stored in fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.esc_details_screen, 8);
        sViewsWithIds.put(R.id.esc_details_scroll_content, 9);
        sViewsWithIds.put(R.id.main_card_content, 10);
        sViewsWithIds.put(R.id.update_count, 11);
        sViewsWithIds.put(R.id.esc_card_job_content, 12);
        sViewsWithIds.put(R.id.email_label, 13);
        sViewsWithIds.put(R.id.fax_label, 14);
        sViewsWithIds.put(R.id.work_label, 15);
        sViewsWithIds.put(R.id.card_content, 16);
        sViewsWithIds.put(R.id.personal_info, 17);
        sViewsWithIds.put(R.id.personal_info_sub, 18);
        sViewsWithIds.put(R.id.esc_bottom_nav, 19);
        sViewsWithIds.put(R.id.button_reject, 20);
        sViewsWithIds.put(R.id.button_accept, 21);
    }
    // Bit 0x8 is the full-rebind bit set by j(); d() tests mask 0x9, which includes it.
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;

    public EscDetailsBinding(@NonNull p.l.c bindingComponent, @NonNull View root) {
        // 22 slots, 0 through 21, with no included layouts.
        this(bindingComponent, root, m(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private EscDetailsBinding(p.l.c bindingComponent, View root, Object[] bindings) {
        // Argument order follows the super constructor's parameters, not slot numbers, and
        // localFieldCount is 0.
        super(bindingComponent, root, 0
            , (View) bindings[21]
            , (View) bindings[20]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[19]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[12]
            , (View) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView7 = (TextView) bindings[7];
        // Tags on all eight stored views are cleared, in an order unrelated to their slot numbers.
        this.mboundView5.setTag(null);
        this.mboundView0.setTag(null);
        this.mboundView6.setTag(null);
        this.mboundView4.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView7.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Requested last, once all eight fields are assigned.
        j();
    }

    @Override
    public void j() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        super.o();
    }

    @Override
    public boolean i() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    public void d() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a bit set during the pass is kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // GONE when the concatenated text is empty
        int concatenatedTextVisibility = 0;

        // Reached on the pass after construction, because 0x8 & 0x9 is 8.
        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= 0x100L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= 0x10L;
            }
            String concatenatedText = b.b.b.a.a.o(null, null);
            if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= 0x400L;
            }
            boolean concatenatedTextEmpty = false;
            // A null result counts as not empty and leaves slot 2 VISIBLE.
            if (concatenatedText != null) {
                concatenatedTextEmpty = concatenatedText.equals("");
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (concatenatedTextEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            concatenatedTextVisibility = concatenatedTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Slots 1, 3 and 4 are forced VISIBLE on each pass, while slots 5, 6 and 7 keep whatever
        // visibility they already had.
        if ((dirtyFlags & 0x9L) != 0) {
            p.i.b.g.T(this.mboundView5, null);
            p.i.b.g.T(this.mboundView6, null);
            p.i.b.g.T(this.mboundView4, null);
            this.mboundView4.setVisibility(android.view.View.VISIBLE);
            this.mboundView2.setVisibility(concatenatedTextVisibility);
            p.i.b.g.T(this.mboundView3, null);
            this.mboundView3.setVisibility(android.view.View.VISIBLE);
            p.i.b.g.T(this.mboundView1, null);
            this.mboundView1.setVisibility(android.view.View.VISIBLE);
            p.i.b.g.T(this.mboundView7, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
