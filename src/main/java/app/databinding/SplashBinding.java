/*
 * Binds the splash screen by mapping four slots: the logo and footer go to SplashBaseBinding, and
 * the RelativeLayout root and the splash text stay here. The only binding work sets the splash
 * font on the text. executeBindings runs it when the flag set by invalidateAll is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import common.binding.fonts.FontBindingAdapter;
import alrivik.abacus.R;

public class SplashBinding extends SplashBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgLogo, 2);
        // Slots 2 and 3 are found by id; slot 0 is the root and slot 1 the splash text, both found
        // through the layout's binding tags.
        sViewsWithIds.put(R.id.linFooter, 3);
    }

    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final TextView splashText;

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (LinearLayoutCompat) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.splashText = (TextView) bindings[1];
        // Slots 0 and 1 came from binding tags, which are cleared once the array is built.
        this.splashText.setTag(null);
        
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
        // The binding is constructed with flags 0x1, so the font is applied on the first rebind;
        // later rebinds skip it until invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0) {
            FontBindingAdapter.setFont(this.splashText, "splash_font");
        }
    }
}
