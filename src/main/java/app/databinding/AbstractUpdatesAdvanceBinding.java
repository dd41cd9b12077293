/*
 * Holds the views of the advanced updates screen, its two included bindings for a toolbar and a
 * progress bar, and the activity that handles its clicks. Four fields are stored twice under two
 * names: mToolBar, mainView, nameView and progressBar are the same objects as toolBarInclude,
 * headerLayout, name and progressInclude. The setter is left to a subclass, and getActivity
 * returns whatever that setter stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenratix.cleanup.ui.activities.UpdatesAdvanceActivity;

public abstract class AbstractUpdatesAdvanceBinding extends BindingBase {
    // The names UpdatesAdvanceActivity reads (the layout's ids).
    public final SearchToolbarBinding mToolBar;
    public final RelativeLayout mainView;
    public final TextView nameView;
    public final ProgressFooterBinding progressBar;


    public final SearchToolbarBinding toolBarInclude;
    public final RelativeLayout headerLayout;
    public final TextView name;
    public final ProgressFooterBinding progressInclude;
    public final RelativeLayout saveButton;
    public final LinearLayout siqDetailsScrollContent;

    /**
     * Null until the subclass's setActivity stores a value; getActivity returns it unchanged.
     */
    public UpdatesAdvanceActivity mActivity;

    public AbstractUpdatesAdvanceBinding(Object bindingComponent
            , View root
            , int localFieldCount
            , TextView btnSave
            , SearchToolbarBinding toolBarInclude
            , RelativeLayout headerLayout
            , TextView name
            , ProgressFooterBinding progressInclude
            , RelativeLayout saveButton
            , LinearLayout siqDetailsScrollContent
            , ScrollView siqDetailsScrollview
            , TextView updateCount
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolBarInclude = toolBarInclude;
        this.headerLayout = headerLayout;
        this.name = name;
        this.progressInclude = progressInclude;
        this.saveButton = saveButton;
        this.siqDetailsScrollContent = siqDetailsScrollContent;
        // The alias takes the include exactly as passed. If an include is null, which the
        // subclass's constructor checks for, the alias is null too.
        this.mToolBar = toolBarInclude;
        this.mainView = headerLayout;
        this.nameView = name;
        this.progressBar = progressInclude;
    }

    public abstract void setActivity(UpdatesAdvanceActivity activity);

    public UpdatesAdvanceActivity getActivity() {
        return mActivity;
    }
}
