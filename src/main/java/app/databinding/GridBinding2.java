/*
 * Binds a two-view grid layout: the root RelativeLayout is kept as gridRoot, and the RecyclerView
 * with id rvGrid goes to RecyclerBaseBinding as recyclerList. There are no binding expressions, so
 * executeBindings only clears the dirty flag that invalidateAll sets and hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alrivik.abacus.R;

public class GridBinding2 extends RecyclerBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvGrid, 1);
    }

    public long mDirtyFlags = -1L;
    public final RelativeLayout gridRoot;

    public GridBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the root and slot 1 the rvGrid view named in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public GridBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.gridRoot = (RelativeLayout) bindings[0];
        this.gridRoot.setTag(null);
        
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, whose only effect here is to reset
        // mDirtyFlags to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
