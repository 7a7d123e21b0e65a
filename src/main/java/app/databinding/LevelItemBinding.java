/*
 * Turns a row layout into fields from four slots, three tagged views plus the lock image found by
 * R.id.imgLock, and schedules a first rebind from its constructor. Each later invalidateAll sets
 * bit 0x1 again, so the next pass repeats the FontBindingAdapter calls.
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
 * Binds a page row. Its only work is setting the fonts of the title and subtitle.
 */
public class LevelItemBinding extends LevelItemBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final RelativeLayout rootLayout;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the lock image is found by ID; it takes slot 3, after the three tagged views in slots 0
    // to 2.
    sViewsWithIds.put(R.id.imgLock, 3);
  }

  public LevelItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public LevelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // levelTitle is slot 1 and levelSubtitle slot 2, the opposite of LockItemBinding, where the
    // title is slot 2.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.levelTitle.setTag(null);
    this.levelSubtitle.setTag(null);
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
    // Copies and clears the bits under the lock, so an invalidateAll arriving mid-pass is kept for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      FontBindingAdapter.setFont(this.levelTitle, "coasterblack");
      FontBindingAdapter.setFont(this.levelSubtitle, "coasterblack");
    }
  }
}
