/*
 * Binds a two-slot layout: a CardView at slot 0, and at slot 1 the text view found by
 * R.id.tvAbout, which the TextItemBinding base keeps as textView. The views are looked up once, in
 * the constructor. After that the only state is mDirtyFlags, which is guarded by synchronizing on
 * the instance. invalidateAll() sets the flag and requests a rebind, and the executeBindings()
 * pass that follows only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import alrivik.abacus.R;

public class AboutItemBinding extends TextItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The value 1 is the array slot that mapBindings fills for this id. The second constructor
        // reads that slot back as bindings[1].
        sViewsWithIds.put(R.id.tvAbout, 1);
    }

    public final CardView aboutCard;
    public long mDirtyFlags = -1L;

    public AboutItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                2, sIncludes, sViewsWithIds));
    }

    public AboutItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1]);
        this.aboutCard = (CardView) bindings[0];
        // The card reaches slot 0 through its binding tag rather than through sViewsWithIds, so
        // the tag is cleared once it has been read.
        this.aboutCard.setTag(null);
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

    /**
     * No view here depends on the flags, so a pass only clears them. hasPendingBindings() reports
     * clean until the
     * next invalidateAll().
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
