/*
 * Binds a two-slot layout: a RelativeLayout at slot 0, and at slot 1 the RecyclerView found by
 * R.id.rvGrid, which the RecyclerViewBinding base keeps as recyclerView. The views are resolved
 * once, in the constructor. mDirtyFlags is the only mutable state and is touched only under the
 * instance lock. invalidateAll() sets it and requests a rebind, and executeBindings() resets it to
 * 0 without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alrivik.abacus.R;

public class GridBinding extends RecyclerViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvGrid, 1);
    }

    public final RelativeLayout gridContainer;
    public long mDirtyFlags = -1L;

    public GridBinding(androidx.databinding.DataBindingComponent bindingComponent,
                       View root) {
        // The size 2 covers the tagged container in slot 0 and the id-mapped list in slot 1. A
        // larger id table needs a larger count here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                2, sIncludes, sViewsWithIds));
    }

    public GridBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                       Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1]);
        this.gridContainer = (RelativeLayout) bindings[0];
        // The container was found by its binding tag, so that tag is cleared after mapping.
        this.gridContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No view here depends on the flags, so a pass only clears them. hasPendingBindings() then
     * reports clean until
     * the next invalidateAll().
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
