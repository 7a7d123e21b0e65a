/*
 * Binds a row with an icon, a rating bar and two text views, all found by ID, under a root layout
 * found by its binding tag. No expressions are bound: executeBindings only clears the dirty bits,
 * so the rebind that invalidateAll schedules changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alrivik.abacus.R;

public class AchievementBinding extends AchievementBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final RelativeLayout rootLayout;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgIcon, 1);
    sViewsWithIds.put(R.id.txtAchievement, 2);
    sViewsWithIds.put(R.id.txtDetail, 3);
    sViewsWithIds.put(R.id.ratingBar, 4);
  }

  public AchievementBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public AchievementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // txtAchievement (slot 2) becomes achievementText and txtDetail (slot 3) detailText; only the
    // root, in slot 0, carries a binding tag to clear.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (RatingBar) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // Nothing to apply; the bits are cleared only so that hasPendingBindings returns false after a
    // pass.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
