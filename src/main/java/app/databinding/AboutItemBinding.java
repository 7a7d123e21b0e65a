package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import alrivik.abacus.R;

/**
 * CardView root at slot 0 and tvAbout at slot 1, hence the count of 2 below.
 */
public class AboutItemBinding extends TextItemBinding {

    public static final ViewDataBinding.j_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAbout, 1);
    }

    public final CardView aboutCard;
    public long mDirtyFlags = -1L;

    public AboutItemBinding(b.k.e_2 bindingComponent,
                            View root) {
        this(bindingComponent, root, ViewDataBinding.s(bindingComponent, root,
                2, sIncludes, sViewsWithIds));
    }

    public AboutItemBinding(b.k.e_2 bindingComponent, View root,
                            Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1]);
        this.aboutCard = (CardView) bindings[0];
        this.aboutCard.setTag(null);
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
     * No view here depends on the flags, so a pass only clears them. o() reports clean until the
     * next p().
     */
    @Override
    public void g() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
