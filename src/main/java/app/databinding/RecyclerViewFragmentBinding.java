/*
 * Abstract binding that exposes one RecyclerView as both recycler and recyclerView. It keeps a
 * handler fragment that subclasses set through setHandler and that callers read through
 * getHandler.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.export.csv.DuplicateContactFragment;

public abstract class RecyclerViewFragmentBinding extends ViewDataBinding {
    // The name DuplicateContactFragment reads (the layout's id).
    public final RecyclerView recycler;

    public RecyclerViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both fields refer to the same RecyclerView object.
        this.recyclerView = recyclerView;
        this.recycler = recyclerView;
    }
    public abstract void setHandler(DuplicateContactFragment handler);

    protected DuplicateContactFragment mHandler;

    public DuplicateContactFragment getHandler() {
        return mHandler;
    }

    public final RecyclerView recyclerView;

}
