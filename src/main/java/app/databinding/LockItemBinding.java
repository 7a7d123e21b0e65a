/*
 * Builds fields from a four-slot row layout, clears the binding tags of the root and both text
 * views, stores itself on the root and schedules the first pass. executeBindings then sends both
 * text views to FontBindingAdapter.setFont whenever bit 0x1 was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import common.binding.fonts.FontBindingAdapter;
import alrivik.abacus.R;

/**
 * Binds a level row. Its only work is setting the fonts of the two text views.
 */
public class LockItemBinding extends LockItemBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final RelativeLayout rootLayout;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The lock image is the one view found by ID, in slot 3; the other views come from binding
    // tags.
    sViewsWithIds.put(R.id.imgLock, 3);
  }

  public LockItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public LockItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // txtTitle is slot 2 and txtSubtitle slot 1, so the tags in the layout decide which text view
    // lands in which field.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.txtTitle.setTag(null);
    this.txtSubtitle.setTag(null);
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
    // Reading and zeroing the bits together means the font calls run at most once per
    // invalidation.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      FontBindingAdapter.setFont(this.txtTitle, "coasterblack");
      FontBindingAdapter.setFont(this.txtSubtitle, "coasterblack");
    }
  }
}
