package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alrivik.abacus.R;

/**
 * Root RelativeLayout at slot 0 and the RecyclerView at slot 1, hence the count of 2 below.
 */
public class GridBinding extends RecyclerViewBinding {

    public static final ViewDataBinding.j_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvGrid, 1);
    }

    public final RelativeLayout gridContainer;
    public long mDirtyFlags = -1L;

    public GridBinding(b.k.e_2 bindingComponent,
                       View root) {
        this(bindingComponent, root, ViewDataBinding.s(bindingComponent, root,
                2, sIncludes, sViewsWithIds));
    }

    public GridBinding(b.k.e_2 bindingComponent, View root,
                       Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1]);
        this.gridContainer = (RelativeLayout) bindings[0];
        this.gridContainer.setTag(null);
        x(root);
        p();
    }

    @Override
    public boolean o() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void p() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        v();
    }

    /**
     * No view here depends on the flags, so a pass only clears them. o() then reports clean until
     * the next p().
     */
    @Override
    public void g() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
