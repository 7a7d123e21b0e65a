/*
 * Binds the abacus layout by mapping the inflated view tree into a sixteen-slot array, handing
 * fifteen of those views to AbacusBaseBinding and keeping the root itself. A one-bit dirty flag
 * drives the only binding work, which sets the coaster font on coasterText. invalidateAll raises
 * the flag and schedules a rebind, executeBindings takes and clears it under the object lock, and
 * hasPendingBindings reports whether any bit is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import common.binding.fonts.FontBindingAdapter;
import alrivik.abacus.R;
import alrivik.abacus.view_abacus.AbacusView;

public class AbacusBinding extends AbacusBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 15 are found by view id; slot 0 is the root, and slot 1, absent here, is the view
     * mapBindings finds through its binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivReset, 2);
        sViewsWithIds.put(R.id.rlAbacusMain, 3);
        sViewsWithIds.put(R.id.rlAbacus, 4);
        sViewsWithIds.put(R.id.flAbacusTop, 5);
        sViewsWithIds.put(R.id.abacusTop, 6);
        sViewsWithIds.put(R.id.flAbacusBottom, 7);
        sViewsWithIds.put(R.id.abacusBottom, 8);
        sViewsWithIds.put(R.id.ivRight, 9);
        sViewsWithIds.put(R.id.ivLeft, 10);
        sViewsWithIds.put(R.id.rlDivider, 11);
        sViewsWithIds.put(R.id.ivDivider, 12);
        sViewsWithIds.put(R.id.ivResetRound, 13);
        sViewsWithIds.put(R.id.ivResetRoundCenter, 14);
        sViewsWithIds.put(R.id.ivResetRoundLeft, 15);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs;
     * only bit 0x1 is ever tested.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public AbacusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view type in the layout or a ClassCastException is thrown; for
     * example slot 8, the abacusBottom id, lands in the first view argument.
     */
    public AbacusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AbacusView) bindings[8]
                , (AbacusView) bindings[6]
                , (FrameLayout) bindings[7]
                , (FrameLayout) bindings[5]
                , (ImageView) bindings[12]
                , (ImageView) bindings[10]
                , (ImageView) bindings[2]
                , (ImageView) bindings[13]
                , (ImageView) bindings[14]
                , (ImageView) bindings[15]
                , (ImageView) bindings[9]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Slots 0 and 1 were located by binding tag, and those tags are cleared once the array is
        // built.
        this.rootLayout.setTag(null);
        this.coasterText.setTag(null);
        
        setRootTag(root);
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x1, so the font is applied on the first rebind; a
        // later call with flags 0 does nothing until invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0) {
            FontBindingAdapter.setFont(this.coasterText, "coasterblack");
        }
    }
}
