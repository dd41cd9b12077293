/*
 * Base for a screen with a root layout and an included toolbar, tied to an OtherActivity. The
 * toolbar is reachable as both mToolBar and toolBarBinding, and the root as both coordinator and
 * rootLayout; subclasses supply setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.ui.activities.OtherActivity;

public abstract class OtherActivityBindingBase extends BindingBase {
    // The names OtherActivity and SettingFragment read.
    public final ToolbarBinding mToolBar;
    public final ConstraintLayout coordinator;


    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ToolbarBinding toolBarBinding;
    public OtherActivityBindingBase(Object bindingComponent, View root, int localFieldCount
        , FrameLayout container
        , ConstraintLayout rootLayout
        , ToolbarBinding toolBarBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.toolBarBinding = toolBarBinding;
        this.mToolBar = toolBarBinding;
        this.coordinator = rootLayout;
    }
  public abstract void setActivity(@Nullable OtherActivity activity);

  /**
   * Public and mutable; getActivity returns it as is, null until something assigns it.
   */
  @Nullable
  public OtherActivity mActivity;

  @Nullable
  public OtherActivity getActivity() {
    return mActivity;
  }
}
