/*
 * Binds a screen whose ConstraintLayout root includes the tool_bar layout as a nested binding and
 * holds a container FrameLayout. It has no variables of its own, so its dirty flag only records a
 * full rebind. Invalidation, the pending check and the binding pass are each passed on to the
 * included toolbar binding, so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.R;

public class ToolbarScreenBinding extends ToolbarLayoutBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: the include declared on the root (slot 0) puts tool_bar's binding in slot 1,
    // and the container id is mapped to slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
          new String[]{"tool_bar"},
          new int[]{1},
          new int[]{R.layout.tool_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 2);
  }

  // bit 2: full rebind
  public long mDirtyFlags = -1;

  @SuppressWarnings("unchecked")
  public ToolbarScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ToolbarScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
    , (FrameLayout) bindings[2], (ConstraintLayout) bindings[0]
    , (ToolbarBinding) bindings[1]
    );
    this.rootLayout.setTag(null);
    // Registers the toolbar binding as contained by this one, so it follows this binding's
    // lifecycle owner.
    setContainedBinding(this.toolBar);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidates the toolbar as well, so a full rebind here also redraws the included views.
    toolBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts as pending here even when this binding's own flag is 0.
    if (toolBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // No expressions depend on the flags, so clearing them and running the toolbar's bindings is
    // the whole pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolBar);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
