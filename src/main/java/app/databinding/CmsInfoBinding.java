/*
 * Binds a content screen whose CoordinatorLayout root holds an included header layout, a WebView,
 * a text view and an ad container. The constructor maps five slots, hands four of them to
 * WebContentBinding and registers the header as a contained binding. Invalidation, pending checks
 * and execution are then forwarded to the header, and this binding has no expressions of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alrivik.abacus.R;

public class CmsInfoBinding extends WebContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the same five slots passed to mapBindings; the first argument 0 places the
        // include under the root view at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The header layout is included at binding index 1
        sIncludes.setIncludes(0, new String[]{"header"}, new int[]{1}, new int[]{R.layout.header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_cmsInfo, 2);
        sViewsWithIds.put(R.id.txt, 3);
        sViewsWithIds.put(R.id.adView, 4);
    }

    public long mDirtyFlags = -1L;
    public final CoordinatorLayout coordinatorRoot;

    public CmsInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CmsInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[4]
                , (ToolbarBaseBinding) bindings[1]
                , (TextView) bindings[3]
                , (WebView) bindings[2]
        );
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        
        // Registers the header as a child binding, so its rebind requests are routed through this
        // one.
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings treats any nonzero value as pending, and executeBindings tests no
            // bit, so 0x2 only marks the binding dirty.
            mDirtyFlags = 0x2L;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.header);
    }
}
