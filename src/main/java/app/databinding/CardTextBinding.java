/*
 * Binds a card made of a linear layout and two text views, all three found through binding tags
 * since there is no ID table, and applies the coasterblack font to both texts on each pass after
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import common.binding.fonts.FontBindingAdapter;

public class CardTextBinding extends CardTextBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Null tables tell mapBindings that every slot comes from a binding tag.
    sViewsWithIds = null;
  }

  public CardTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public CardTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // cardTitle is slot 2 and cardSubtitle slot 1, so slot order is the reverse of field order.
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
    this.cardRoot.setTag(null);
    this.cardTitle.setTag(null);
    this.cardSubtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: the constructor leaves the bits at 1, and 1 & 0x1 = 1, so both fonts are set on the
    // first pass; the bits then stay 0 until the next invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {
      FontBindingAdapter.setFont(this.cardTitle, "coasterblack");
      FontBindingAdapter.setFont(this.cardSubtitle, "coasterblack");
    }
  }
}
