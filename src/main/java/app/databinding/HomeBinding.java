/*
 * Fills a HomeBaseBinding from an eleven-slot layout that includes a header layout, and keeps that
 * header binding in step with its own passes. invalidateAll() marks both this binding and the
 * header, then requests a rebind. executeBindings() applies a bold font to the two tab labels and
 * then runs the header's pending work. hasPendingBindings() reports work if either binding has
 * any, and mDirtyFlags is only read or written while holding the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import common.binding.fonts.FontBindingAdapter;
import alrivik.abacus.R;

public class HomeBinding extends HomeBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Registers the header include under the root view (index 0), so mapBindings stores its
        // binding in slot 3. The constructor then casts that slot to ToolbarBaseBinding.
        sIncludes.setIncludes(0, new String[]{"header"}, new int[]{3},
                new int[]{R.layout.header});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 10 are found by id, slot 3 is the include, and slots 0 to 2 are the tagged
        // root and the two labels. That gives the 11 slots passed to mapBindings.
        sViewsWithIds.put(R.id.flContainer, 4);
        sViewsWithIds.put(R.id.ads, 5);
        sViewsWithIds.put(R.id.llBottom, 6);
        sViewsWithIds.put(R.id.llHome, 7);
        sViewsWithIds.put(R.id.imgHome, 8);
        sViewsWithIds.put(R.id.llTutorial, 9);
        sViewsWithIds.put(R.id.imgTutorial, 10);
    }

    public final RelativeLayout rootLayout;
    public long mDirtyFlags = -1L;

    public HomeBinding(androidx.databinding.DataBindingComponent bindingComponent,
                       View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                11, sIncludes, sViewsWithIds));
    }

    public HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                       Object[] bindings) {
        // Slot 1 is tutorialLabel and slot 2 is homeLabel, following the base parameter order
        // rather than the order their tags are cleared below.
        super(bindingComponent, root, 1,
                (LinearLayout) bindings[5],
                (FrameLayout) bindings[4],
                (ImageView) bindings[8],
                (ImageView) bindings[10],
                (ToolbarBaseBinding) bindings[3],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[9],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        // Makes this binding the container of header, so rebind requests from the header are
        // routed up through this one. It must follow super(), which assigns the header field.
        this.setContainedBinding(this.header);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.homeLabel.setTag(null);
        this.tutorialLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header is checked outside this lock because it guards its own flags.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, the font bit executeBindings() checks, and marks the header as
            // well.
            mDirtyFlags = 2L;
        }
        // The header is invalidated before requestRebind(), so the pass that follows finds the
        // header dirty too and executeBindingsOn refreshes it.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            FontBindingAdapter.setFont(this.tutorialLabel, "roboto_bold");
            FontBindingAdapter.setFont(this.homeLabel, "roboto_bold");
        }
        // This runs on every pass, whether or not bit 0x2 was set, so header work is never
        // skipped.
        executeBindingsOn(header);
    }
}
