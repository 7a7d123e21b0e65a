/*
 * Fills a QuestionBaseBinding from a five-slot layout. Slot 0 is the root LinearLayout, slots 1
 * and 2 are tagged text views, and slots 3 and 4 come from the ids below. Its only binding work is
 * one font on both texts. invalidateAll() sets bit 0x1 and requests a rebind, and
 * executeBindings() takes and clears the flags, then applies the font if that bit was set.
 * mDirtyFlags is read and written only under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import common.binding.fonts.FontBindingAdapter;
import alrivik.abacus.R;

public class QuestionBinding extends QuestionBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 follow the three tagged views, giving the five slots requested from
        // mapBindings.
        sViewsWithIds.put(R.id.llQuestion, 3);
        sViewsWithIds.put(R.id.ivDivider, 4);
    }

    public long mDirtyFlags = -1L;

    public QuestionBinding(androidx.databinding.DataBindingComponent bindingComponent,
                           View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                5, sIncludes, sViewsWithIds));
    }

    public QuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // Slot 0 is the root view, passed as rootLayout. Text arguments follow the
        // base parameter order, subtitle (slot 2) then title (slot 1).
        super(bindingComponent, root, 0,
                (View) bindings[4],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        // Tags are cleared through the base fields, so this must follow super(). The id-mapped
        // questionLayout and dividerView are not touched.
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // This runs last, so the flags move from -1 to 1 only once every view is stored.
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
        // Both texts get the same font once per invalidateAll(). The flags are already cleared, so
        // a second
        // executeBindings() without invalidateAll() does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            FontBindingAdapter.setFont(this.subtitleText, "coasterblack");
            FontBindingAdapter.setFont(this.titleText, "coasterblack");
        }
    }
}
