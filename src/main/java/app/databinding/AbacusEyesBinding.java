/*
 * Finds the views of the eyes abacus layout, passes them to AbacusEyesBaseBinding, and applies the
 * title font when marked dirty. The two-argument constructor calls mapBindings for an 18-slot
 * array. Ids fill slots 2 to 17, and tags locate the root and tvTitle at slots 0 and 1. The array
 * constructor casts the slots into the base fields, clears those tags, and calls invalidateAll to
 * set bit 0 and request a rebind. executeBindings takes and clears the flags under the lock and
 * sets the font only when bit 0 was set.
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
import alrivik.abacus.view_abacus_eyes.AbacusView_Eyes;

public class AbacusEyesBinding extends AbacusEyesBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is the same id-to-slot table as in AbacusEyesAnimBinding. The highest slot, 17, sets
     * the array size of 18.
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
        sViewsWithIds.put(R.id.ivCenterAnim, 15);
        // The id uses an underscore, ivBtnAnim_loading. Its slot, 16, feeds the ivBtnAnimLoading
        // field.
        sViewsWithIds.put(R.id.ivBtnAnim_loading, 16);
        sViewsWithIds.put(R.id.ivBtnAnim, 17);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public AbacusEyesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 must be one more than the largest slot above. A smaller count would leave no room
        // for slot 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public AbacusEyesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order. For example, ivLeft, the
        // ninth argument, is slot 14. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (AbacusView_Eyes) bindings[9]
                , (AbacusView_Eyes) bindings[7]
                , (FrameLayout) bindings[8]
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[17]
                , (ImageView) bindings[16]
                , (ImageView) bindings[15]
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
        this.tvTitle.setTag(null);
        // The binding tags on slots 0 and 1 have served mapBindings and are cleared here.
        // setRootTag then attaches this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is ever used. This call replaces the all-ones initial value with 0x1,
            // because the field initializer ran before the constructor body.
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
            // The copy and the clear happen under one lock. A concurrent invalidateAll therefore
            // sets bit 0 again for the next pass and is not dropped. For example, 0x1 is copied
            // and the font is set. A second pass with no invalidate sees 0 and skips it.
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
