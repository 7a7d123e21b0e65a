/*
 * Finds the views of an abacus layout with fifteen slots and passes fourteen of them to
 * AbacusPanelBaseBinding. The root is kept in rootLayout. coasterText gets the font on each pass
 * where bit 0 is dirty. The two-argument constructor calls mapBindings, which fills slots 2 to 14
 * by id and slots 0 and 1 by binding tag. The array constructor casts them, clears the tags and
 * calls invalidateAll. executeBindings takes and clears the flags under the lock and sets the font
 * when bit 0 was set.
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

public class AbacusMainBinding2 extends AbacusPanelBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 1 are found by tag, and ids fill slots 2 to 14. This is the table of
     * AbacusBinding2 plus ivLeft at slot 14.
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
        sViewsWithIds.put(R.id.ivLeft, 14);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public AbacusMainBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 must stay one above the highest slot, 14. Otherwise ivLeft would have no place in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public AbacusMainBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is fixed by the AbacusPanelBaseBinding constructor and differs from
        // slot order. For example, the sixth argument is slot 14, the view with id ivLeft. The
        // only TextView passed is slot 1, which mapBindings found by tag.
        super(bindingComponent, root, 0
                , (AbacusView) bindings[9]
                , (AbacusView) bindings[7]
                , (FrameLayout) bindings[8]
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[12]
                , (ImageView) bindings[14]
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
        this.rootLayout.setTag(null);
        // coasterText is a field of AbacusPanelBaseBinding. Its binding tag is cleared here next
        // to the root's, before setRootTag links the root view to this binding.
        this.coasterText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used. This call turns the all-ones initial value into 0x1,
            // since the field initializer runs before the constructor body.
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
            // The flags are taken and cleared together under the lock, so an invalidateAll during
            // the pass sets bit 0 again for the next one. For example, 0x1 is copied, reset to 0,
            // and setFont runs. A later call with no invalidate sees 0 and does nothing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontBindingAdapter.setFont(this.coasterText, "coasterblack");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
