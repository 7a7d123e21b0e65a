/*
 * Fills a PageItemBaseBinding from a four-slot layout. Slots 0 to 2 are the root layout and two
 * tagged text views, and slot 3 is an image found by R.id.imgPage. Construction ends with
 * invalidateAll(), which sets bit 0x1 and requests a rebind. The next executeBindings() takes and
 * clears the flags under the instance lock, then sets a named font on both text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import common.binding.fonts.FontBindingAdapter;
import alrivik.abacus.R;

public class PageItemBinding extends PageItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 follows the three tagged views, which is why mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.imgPage, 3);
    }

    public final RelativeLayout itemLayout;
    public long mDirtyFlags = -1L;

    public PageItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                           View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                4, sIncludes, sViewsWithIds));
    }

    public PageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // Slot 1 becomes descriptionText and slot 2 becomes titleText, because the base takes
        // description before title.
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        // The tags are cleared through the base fields, so this step must come after super().
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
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

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both texts share one font, applied once per invalidateAll() call. A repeat
        // executeBindings() without invalidateAll() skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            FontBindingAdapter.setFont(this.descriptionText, "coasterblack");
            FontBindingAdapter.setFont(this.titleText, "coasterblack");
        }
    }
}
