/*
 * Holds the views of the app bar layout and sets the title font when bindings run. The constructor
 * collects views by id into slots, passes them to the base binding and marks everything dirty.
 * executeBindings later takes and clears the dirty bits under a lock and, if bit 0 was set,
 * applies the title typeface.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import common.binding.fonts.FontBindingAdapter;

public class AbacusToolbarBinding extends AppBarBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array the constructor receives; slots 0 and 1
     * hold the app bar and title, which are not listed here.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(alrivik.abacus.R.id.toolbar, 2);
        sViewsWithIds.put(alrivik.abacus.R.id.ivLeft, 3);
        sViewsWithIds.put(alrivik.abacus.R.id.imgSound, 4);
        sViewsWithIds.put(alrivik.abacus.R.id.imgHintIcon, 5);
        sViewsWithIds.put(alrivik.abacus.R.id.ivRight, 6);
        sViewsWithIds.put(alrivik.abacus.R.id.tvRight, 7);
    }

    /**
     * Bit 0 means the title font must be applied; starting at -1 sets every bit until
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public AbacusToolbarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 the title, and 2 to 7 the ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AbacusToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on the app bar and title once the views are mapped.
        this.appBarLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public void executeBindings() {
        // Reads and zeroes the flags in one locked step, so a rebind requested meanwhile is not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontBindingAdapter.setFont(this.tvTitle, "coasterblack");
        }
    }
}
