/*
 * Binds a panel of seven Buttons and four ImageButtons so that each of them forwards its clicks to
 * one UpdatesEducationFragment view model. The constructor maps the inflated view tree into a slot
 * array, hands the typed views to ButtonPanelBinding, and marks everything dirty. setViewModel
 * sets bit 0 and requests a rebind. executeBindings later reads and clears the dirty bits under
 * the object's lock and attaches one shared ButtonClickHandler. The flags field is the state the
 * setter and the binding pass share, so both touch it only inside synchronized blocks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.network.settings.UpdatesEducationFragment;
import com.fenratix.cleanup.BR;
import com.fenratix.cleanup.R;

public class ButtonListBinding extends ButtonPanelBinding {
  /**
   * Maps the ten row containers that carry no binding expression to slots 12–21, after the root in
   * slot 0 and the eleven clickable views in slots 1–11.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    final SparseIntArray viewIds = new SparseIntArray();
    viewIds.put(R.id.ll_1, 12);
    viewIds.put(R.id.ll_2, 13);
    viewIds.put(R.id.ll_3, 14);
    viewIds.put(R.id.ll_4, 15);
    viewIds.put(R.id.ll_5, 16);
    viewIds.put(R.id.ll_6, 17);
    viewIds.put(R.id.ll_7, 18);
    viewIds.put(R.id.ll_8, 19);
    viewIds.put(R.id.ll_9, 20);
    viewIds.put(R.id.ll_10, 21);
    sViewsWithIds = viewIds;
  }

  // reused click listener forwarding to the view model
  public ButtonListBinding.ButtonClickHandler mButtonPanelHandler;

  // bit 0: view model changed, bit 1: full rebind
  public long mDirtyFlags = -1;

  @SuppressWarnings("unchecked")
  public ButtonListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the slot count, one more than the highest index 21 read by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
  }

  private ButtonListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not the slot order, so slot 0
    // comes first, then 12 and 21, and slot 1 comes last; local field count 0 means no observable
    // fields are watched.
    super(bindingComponent, root, 0
    , (RelativeLayout) bindings[0]
    , (RelativeLayout) bindings[12], (RelativeLayout) bindings[21]
    , (Button) bindings[11], (Button) bindings[2]
    , (RelativeLayout) bindings[13], (ImageButton) bindings[3]
    , (RelativeLayout) bindings[14], (Button) bindings[4]
    , (RelativeLayout) bindings[15], (ImageButton) bindings[5]
    , (RelativeLayout) bindings[16], (Button) bindings[6]
    , (RelativeLayout) bindings[17], (ImageButton) bindings[7]
    , (RelativeLayout) bindings[18], (Button) bindings[8]
    , (RelativeLayout) bindings[19], (ImageButton) bindings[9]
    , (RelativeLayout) bindings[20], (Button) bindings[10]
    , (Button) bindings[1]
    );
    // Clears the tags mapBindings used to locate these views, then stores this binding on the root
    // under R.id.dataBinding so it can be found from the view.
    this.rootLayout.setTag(null);
    this.button1.setTag(null);
    this.button2.setTag(null);
    this.imageButton1.setTag(null);
    this.button3.setTag(null);
    this.imageButton2.setTag(null);
    this.button4.setTag(null);
    this.imageButton3.setTag(null);
    this.button5.setTag(null);
    this.imageButton4.setTag(null);
    this.button6.setTag(null);
    this.button7.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets the full-rebind bit, so the first pass attaches listeners (null ones) even before any
    // view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: a pending bit 0 is replaced by bit 1, which is harmless because
        // executeBindings treats both alike through the 0x3 mask.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable UpdatesEducationFragment ViewModel) {
    // The field is written before the flag, so the next pass sees the new object; null is allowed
    // and ends with every listener removed.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setter running during this pass sets the flags
      // again and gets its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ButtonListBinding.ButtonClickHandler viewModelHandler = null;
    UpdatesEducationFragment viewModel = mViewModel;
    long viewModelDirty = dirtyFlags & 0x3L;

    // With a view model present, the single cached handler is reused and pointed at it; with null,
    // viewModelHandler stays null.
    if (viewModelDirty != 0 && viewModel != null) {
        viewModelHandler = mButtonPanelHandler;
        if (viewModelHandler == null) {
            viewModelHandler = new ButtonListBinding.ButtonClickHandler();
            mButtonPanelHandler = viewModelHandler;
        }
        viewModelHandler.value = viewModel;
    }
    // Runs on either bit; e.g. after setViewModel(null) the flags are 0x1, the mask gives 1, and
    // all eleven views get a null listener, so their clicks do nothing.
    if (viewModelDirty != 0) {
        this.button1.setOnClickListener(viewModelHandler);
        this.button2.setOnClickListener(viewModelHandler);
        this.imageButton1.setOnClickListener(viewModelHandler);
        this.button3.setOnClickListener(viewModelHandler);
        this.imageButton2.setOnClickListener(viewModelHandler);
        this.button4.setOnClickListener(viewModelHandler);
        this.imageButton3.setOnClickListener(viewModelHandler);
        this.button5.setOnClickListener(viewModelHandler);
        this.imageButton4.setOnClickListener(viewModelHandler);
        this.button6.setOnClickListener(viewModelHandler);
        this.button7.setOnClickListener(viewModelHandler);
    }
  }

  /**
   * Holds the current view model in value and passes the clicked view to its onClick, so one
   * instance serves all eleven views; value is only attached once it is non-null.
   */
  public static class ButtonClickHandler implements View.OnClickListener {
    public UpdatesEducationFragment value;

    @Override
    public void onClick(View arg0) {
        this.value.onClick(arg0);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model id is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((UpdatesEducationFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }
}
