/*
 * Turns a coordinator layout with an included header, a background image, a frame and an ad
 * container into typed fields. The header binding is made a child so its rebinds route through
 * here. Each pass clears this binding's bits and then runs the header's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alrivik.abacus.R;

/**
 * Binds the full abacus screen. It has no expressions of its own, only the included header.
 */
public class AdsLayoutBinding extends AdsLayoutBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final CoordinatorLayout coordinatorRoot;

  public final RelativeLayout contentRoot;

  public long mDirtyFlags = -1L;

  static {
    // Six slots: the header_transperent include sits inside the view in slot 1 and its binding
    // fills slot 2; IDs fill 3 to 5 and the two tagged roots fill 0 and 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, new String[] {"header_transperent"}, new int[] {2}, new int[] {R.layout.header_transperent});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgBg, 3);
    sViewsWithIds.put(R.id.flAbacus, 4);
    sViewsWithIds.put(R.id.adView, 5);
  }

  public AdsLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public AdsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // adView comes from slot 5 (R.id.adView), flAbacus from 4 and imgBg from 3, matching the ID
    // table; the header binding comes from include slot 2.
    super(bindingComponent, root, 1, (LinearLayout) bindings[5], (FrameLayout) bindings[4], (AppCompatImageView) bindings[3], (AppBarBaseBinding) bindings[2]);
    setContainedBinding(this.layoutAppbar);
    this.coordinatorRoot = (CoordinatorLayout) bindings[0];
    this.coordinatorRoot.setTag(null);
    this.contentRoot = (RelativeLayout) bindings[1];
    this.contentRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // executeBindings tests no bit, so any nonzero value here only marks a pass as pending.
        mDirtyFlags = 2L;
    }
    layoutAppbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A header with pending work keeps this binding pending too.
    if (layoutAppbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    // Called on every pass, so the header rebinds whenever this binding does.
    ViewDataBinding.executeBindingsOn(layoutAppbar);
  }
}
