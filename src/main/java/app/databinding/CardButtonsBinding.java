/*
 * Binds a card of eight tappable views (five Buttons, two ImageButtons and a TextView) under a
 * RelativeLayout root to one EducationalHelpFragment view model. setViewModel stores the model and
 * sets dirty bit 1. The next d wraps the model in a single reused ClickListener and sets it on all
 * eight views, so every tap reaches the model's onClick along with the tapped view. j sets bit 2,
 * which also triggers that listener pass. Slots 9 and 10 are extra RelativeLayouts passed only to
 * the base.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;
import app.network.settings.EducationalHelpFragment;

public class CardButtonsBinding extends EscBottomBindingBase  {

    public static final SparseIntArray viewIds;
    /**
     * Created lazily by d the first time a model is present and kept afterwards. A later model
     * replaces only its value field.
     */
    public ClickListener mViewModelOnClickAndroidViewViewOnClickListener;
    public long mDirtyFlags = -1L;
    /**
     * Slot 0, the card's root layout.
     */
    public final RelativeLayout titleView;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;
    public final ImageButton fifthButton;
    public final ImageButton sixthButton;
    public final TextView seventhButton;
    public final Button eighthButton;

    static {
        viewIds = new SparseIntArray();
        // Only slots 9 and 10 are paired with ids here. The constructor reads both as
        // RelativeLayouts for the base.
        viewIds.put(R.id.view_4, 9);
        viewIds.put(R.id.view_6, 10);
    }


    public CardButtonsBinding(p.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 11, null, viewIds));
    }

    private CardButtonsBinding(p.l.c bindingComponent, View root, Object[] bindings) {
        // The base takes the views in its own order. For example, slot 7 (the TextView) is its
        // first view argument and slot 1 (firstButton) its ninth.
        super(bindingComponent, root, 0,
                (TextView) bindings[7], (ImageButton) bindings[5], (ImageButton) bindings[6],
                (RelativeLayout) bindings[0],
                (Button) bindings[2], (Button) bindings[3], (Button) bindings[4], (Button) bindings[8],
                (Button) bindings[1], (RelativeLayout) bindings[9], (RelativeLayout) bindings[10]);
        // This class keeps its own fields for slots 0 to 8 as well, and d sets the listeners
        // through them.
        this.titleView = (RelativeLayout) bindings[0];
        this.firstButton = (Button) bindings[1];
        this.secondButton = (Button) bindings[2];
        this.thirdButton = (Button) bindings[3];
        this.fourthButton = (Button) bindings[4];
        this.fifthButton = (ImageButton) bindings[5];
        this.sixthButton = (ImageButton) bindings[6];
        this.seventhButton = (TextView) bindings[7];
        this.eighthButton = (Button) bindings[8];
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.titleView.setTag(null);
        this.fourthButton.setTag(null);
        this.fifthButton.setTag(null);
        this.sixthButton.setTag(null);
        this.seventhButton.setTag(null);
        this.eighthButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public void d() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EducationalHelpFragment viewModel = this.mViewModel;
        ClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        // Mask 3 is bit 1 (set by setViewModel) plus bit 2 (set by j). With a null model the local
        // listener stays null, so the next block passes null to setOnClickListener and removes any
        // earlier listener from the eight views.
        if ((dirtyFlags & 3) != 0) {



                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener;
                    if (viewModelOnClickAndroidViewViewOnClickListener == null) {
                        viewModelOnClickAndroidViewViewOnClickListener = new ClickListener();
                        mViewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener;
                    }
                    // Swapping value on the one shared listener points all eight views at the new
                    // model without creating a new listener.
                    viewModelOnClickAndroidViewViewOnClickListener.value = viewModel;
                }
        }
        // Uses the same mask as the block above, so listeners are set exactly when they were
        // recomputed.
        if ((dirtyFlags & 3) != 0) {

            this.firstButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.secondButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.thirdButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.fourthButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.fifthButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.sixthButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.seventhButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.eighthButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            // Bit 2 alone makes i return true, and it makes the next d run the listener block even
            // if no model has been set.
            mDirtyFlags = 2;
        }
        o();
    }

    @Override
    public void setViewModel(EducationalHelpFragment EducationalHelpFragment) {
        this.mViewModel = EducationalHelpFragment;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        c(3);
        o();
    }
    /**
     * Forwards each click to value.onClick. d sets value before it installs the listener, so a
     * click reaches the model that was current at the last pass.
     */
    public static class ClickListener implements android.view.View.OnClickListener {
        public EducationalHelpFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((EducationalHelpFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
