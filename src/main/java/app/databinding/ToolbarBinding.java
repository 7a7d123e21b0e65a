/*
 * Maps the toolbar layout's five views into ToolbarBaseBinding and sets tvTitle's font whenever
 * bit 0 is dirty. The two-argument constructor calls mapBindings for five slots, using ids for
 * slots 2 to 4 and tags for the root at 0 and tvTitle at 1. The array constructor casts them,
 * clears the tags and calls invalidateAll. executeBindings takes and clears the flags under the
 * lock and sets the font when bit 0 was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import common.binding.fonts.FontBindingAdapter;

import alrivik.abacus.R;

public class ToolbarBinding extends ToolbarBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ivLeft, 3);
        sViewsWithIds.put(R.id.tvRight, 4);
    }

    public ToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: the root and tvTitle at 0 and 1, then the three ids at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is no separate rootLayout field, because the root at slot 0 is passed as
        // appBarLayout. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[0]
                , (ImageView) bindings[3]
                , (Toolbar) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        // appBarLayout is the root, so clearing its tag clears the root's binding tag. setRootTag
        // then links the root to this binding.
        this.appBarLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag. This call replaces the all-ones initial value with 0x1.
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
        long dirtyFlags = 0;
        // Copying and clearing under one lock means an invalidateAll during the pass sets bit 0
        // again instead of being lost. For example, 0x1 triggers setFont once, and a later call
        // with no invalidate finds 0 and does nothing.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontBindingAdapter.setFont(this.tvTitle, "coasterblack");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
