/*
 * Binds a missing-information screen made of eight rows, each with an outer layout, a label, a
 * count, an icon and a divider, plus an included toolbar. It has no variables: the constructor
 * casts 44 slots, links the toolbar include to this binding and requests a full bind, and d() only
 * clears its flag and calls the toolbar's e(). This class writes no text and no listeners to the
 * rows.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.R;

@SuppressWarnings({"unchecked","deprecation"})
public class MissingInfoBinding extends ContactDetailBinding  {

    public static final ViewDataBinding.c sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.c(44);
        // The toolbar layout is included under the root at slot 0 and lands in slot 1.
        sIncludes.a(
            0, new String[]{"tool_bar"},
            new int[]{1},
            new int[]{R.layout.tool_bar});
        // Slots come in row groups of five: outer layout, label, count, icon, divider.
        // Name-company is 3 to 7, email-phone 8 to 12 with an extra divider at 13, then first name
        // starts at 14, last name 19, first-last name 24, company 29, email 34 and phone 39.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.rl_missing_name_company_outer, 3);
        sViewsWithIds.put(R.id.tv_missing_name_company, 4);
        sViewsWithIds.put(R.id.tv_missing_name_company_count, 5);
        sViewsWithIds.put(R.id.iv_missing_name_company, 6);
        sViewsWithIds.put(R.id.view1, 7);
        sViewsWithIds.put(R.id.rl_missing_email_phone_outer, 8);
        sViewsWithIds.put(R.id.tv_missing_email_phone, 9);
        sViewsWithIds.put(R.id.tv_missing_email_phone_count, 10);
        sViewsWithIds.put(R.id.iv_missing_email_phone, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.view3, 13);
        sViewsWithIds.put(R.id.rl_missing_first_name_outer, 14);
        sViewsWithIds.put(R.id.tv_missing_first_name, 15);
        sViewsWithIds.put(R.id.tv_missing_first_name_count, 16);
        sViewsWithIds.put(R.id.iv_missing_first_name, 17);
        sViewsWithIds.put(R.id.view4, 18);
        sViewsWithIds.put(R.id.rl_missing_last_name_outer, 19);
        sViewsWithIds.put(R.id.tv_missing_last_name, 20);
        sViewsWithIds.put(R.id.tv_missing_last_name_count, 21);
        sViewsWithIds.put(R.id.iv_missing_last_name, 22);
        sViewsWithIds.put(R.id.view5, 23);
        sViewsWithIds.put(R.id.rl_missing_first_last_name_outer, 24);
        sViewsWithIds.put(R.id.tv_missing_first_last_name, 25);
        sViewsWithIds.put(R.id.tv_missing_first_last_name_count, 26);
        sViewsWithIds.put(R.id.iv_missing_first_last_name, 27);
        sViewsWithIds.put(R.id.view6, 28);
        sViewsWithIds.put(R.id.rl_missing_company_outer, 29);
        sViewsWithIds.put(R.id.tv_missing_company, 30);
        sViewsWithIds.put(R.id.tv_missing_company_count, 31);
        sViewsWithIds.put(R.id.iv_missing_company, 32);
        sViewsWithIds.put(R.id.view7, 33);
        sViewsWithIds.put(R.id.rl_missing_email_outer, 34);
        sViewsWithIds.put(R.id.tv_missing_email, 35);
        sViewsWithIds.put(R.id.tv_missing_email_count, 36);
        sViewsWithIds.put(R.id.iv_missing_email, 37);
        sViewsWithIds.put(R.id.view8, 38);
        sViewsWithIds.put(R.id.rl_missing_phone_outer, 39);
        sViewsWithIds.put(R.id.tv_missing_phone, 40);
        sViewsWithIds.put(R.id.tv_missing_phone_count, 41);
        sViewsWithIds.put(R.id.iv_missing_phone, 42);
        sViewsWithIds.put(R.id.view9, 43);
    }
    // Only bit 0x2, the full-rebind bit, is set in this class.
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public MissingInfoBinding(@NonNull p.l.c bindingComponent, @NonNull View root) {
        // 44 slots, 0 through 43: root, toolbar include, layout and 41 row views.
        this(bindingComponent, root, m(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private MissingInfoBinding(p.l.c bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by type, not by slot: root, the eight icons, the layout, the
        // toolbar, the eight outer layouts, sixteen label and count views, then nine dividers.
        // Inside each group rows follow alphabetical id order: company, email, email-phone,
        // first-last name, first name, last name, name-company, phone.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[32]
            , (AppCompatImageView) bindings[37]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[27]
            , (AppCompatImageView) bindings[17]
            , (AppCompatImageView) bindings[22]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[42]
            , (ConstraintLayout) bindings[2]
            , (ToolbarBinding) bindings[1]
            , (RelativeLayout) bindings[29]
            , (RelativeLayout) bindings[34]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[24]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[39]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[35]
            , (TextView) bindings[36]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (View) bindings[7]
            , (View) bindings[12]
            , (View) bindings[13]
            , (View) bindings[18]
            , (View) bindings[23]
            , (View) bindings[28]
            , (View) bindings[33]
            , (View) bindings[38]
            , (View) bindings[43]
            );
        // The root is the only bound view, so it is the only one whose tag is cleared here.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        ViewDataBinding toolBarBinding = this.mToolBarBinding;
        if (toolBarBinding != null) {
            toolBarBinding.m = this;
        }
        // The binding can be read back from the root with getTag(R.id.dataBinding).
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public void j() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mToolBarBinding.j();
        super.o();
    }

    @Override
    public boolean i() {
            // True if this binding has a dirty bit; otherwise the answer comes from the toolbar.
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            if (mToolBarBinding.i()) {
                return true;
            }
        return false;
    }

    @Override
    public void d() {
        // No bound values exist, so the flags are cleared without any view update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        mToolBarBinding.e();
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
