package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The original build's names for the data binding runtime (shrunk by R8): its ViewDataBinding is
 * the class below, whose members d, i, j, o, c, e, m and the include table c forward to the
 * runtime's real members. BindingBase extends that class and implements this interface, so inside
 * the bindings the simple name ViewDataBinding means it. A binding overrides either the shrunk or
 * the real name of executeBindings, hasPendingBindings and invalidateAll, and each name forwards
 * to the other.
 */
public interface ShrunkBindingNames {

    abstract class ViewDataBinding extends androidx.databinding.ViewDataBinding {

        /**
         * Where the original build's binding code records the binding that includes this one. The
         * runtime's own link (setContainedBinding) is not made for such includes, so the including
         * binding runs their pending bindings itself.
         */
        public androidx.databinding.ViewDataBinding m;

        /** The same record under the runtime's field name. */
        public androidx.databinding.ViewDataBinding mContainingBinding;

        protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
            super(bindingComponent, root, localFieldCount);
        }

        /** IncludedLayouts. */
        public static class c extends IncludedLayouts {
            public c(int bindingCount) {
                super(bindingCount);
            }

            /** setIncludes. */
            public void a(int index, String[] layouts, int[] indexes, int[] layoutIds) {
                setIncludes(index, layouts, indexes, layoutIds);
            }
        }

        /** mapBindings. */
        protected static Object[] m(p.l.c bindingComponent, View root, int numBindings,
                IncludedLayouts includes, SparseIntArray viewsWithIds) {
            return mapBindings((DataBindingComponent) bindingComponent, root, numBindings, includes, viewsWithIds);
        }

        /** mapBindings for a component passed under its original type. */
        protected static Object[] mapBindings(p.l.c bindingComponent, View root, int numBindings,
                IncludedLayouts includes, SparseIntArray viewsWithIds) {
            return mapBindings((DataBindingComponent) bindingComponent, root, numBindings, includes, viewsWithIds);
        }

        /** executeBindings. */
        public void d() {
            executeBindings();
        }

        @Override
        protected void executeBindings() {
            d();
        }

        /** hasPendingBindings. */
        public boolean i() {
            return hasPendingBindings();
        }

        @Override
        public boolean hasPendingBindings() {
            return i();
        }

        /** invalidateAll. */
        public void j() {
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            j();
        }

        /** requestRebind. */
        protected void o() {
            requestRebind();
        }

        /** notifyPropertyChanged. */
        protected void c(int fieldId) {
            notifyPropertyChanged(fieldId);
        }

        /** executePendingBindings. */
        public void f() {
            executePendingBindings();
        }

        /** Runs this included binding's pending bindings from its including binding (executeBindingsOn). */
        public void e() {
            executeBindingsOn(this);
        }
    }
}
