/*
 * Finds the views of the abacus layout in one pass over the inflated tree, hands them to
 * AbacusBaseBinding2, and sets the title's font. The two-argument constructor calls mapBindings to
 * fill a 14-slot array. The array constructor casts each slot into a base field, clears the
 * binding tags and calls invalidateAll. That marks bit 0 dirty and requests a rebind.
 * executeBindings later takes and clears the flags under the lock, and sets the font only when bit
 * 0 was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import common.binding.fonts.FontBindingAdapter;

import alrivik.abacus.R;
import alrivik.abacus.view_abacus.AbacusView;

public class AbacusBinding2 extends AbacusBaseBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapBindings array. Slots 0 and 1 are missing here
     * because the root and tvTitle are found by their binding tags instead. Ids fill slots 2 to
     * 13, which makes 14 slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivSubmit, 2);
        sViewsWithIds.put(R.id.ivResetGray, 3);
        sViewsWithIds.put(R.id.rlAbacusMain, 4);
        sViewsWithIds.put(R.id.rlAbacus, 5);
        sViewsWithIds.put(R.id.flAbacusTop, 6);
        sViewsWithIds.put(R.id.abacusTop, 7);
        sViewsWithIds.put(R.id.flAbacusBottom, 8);
        sViewsWithIds.put(R.id.abacusBottom, 9);
        sViewsWithIds.put(R.id.ivRight, 10);
        sViewsWithIds.put(R.id.rlDivider, 11);
        sViewsWithIds.put(R.id.ivDivider, 12);
        sViewsWithIds.put(R.id.ivResetRound, 13);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public AbacusBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 must be one more than the highest slot in sViewsWithIds, which is 13.
        // Otherwise mapBindings would have no place for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public AbacusBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // abacusBottom comes first but is slot 9. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (AbacusView) bindings[9]
                , (AbacusView) bindings[7]
                , (FrameLayout) bindings[8]
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[12]
                , (ImageView) bindings[3]
                , (ImageView) bindings[13]
                , (ImageView) bindings[10]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // mapBindings found slots 0 and 1 by their tags, and those tags are cleared here.
        // setRootTag then links the root view back to this binding.
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used, and it stands for the title font. The field starts as
            // all ones, but its initializer runs before the constructor body, so the constructor's
            // call leaves it at 0x1.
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
        synchronized (this) {
            // The flags are copied and cleared in one locked step. An invalidateAll during the
            // pass then sets bit 0 again for the next pass instead of being lost. For example, 0x1
            // is copied and reset to 0, and setFont runs. A second call with no invalidate sees 0
            // and does nothing.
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
