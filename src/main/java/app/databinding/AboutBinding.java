/*
 * Binds an about screen: a card root, an app-name view and a title come from binding tags and have
 * those tags cleared, three more text views are found by ID, and executeBindings applies the
 * coasterblack font to the app name and title once per invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import common.binding.fonts.FontBindingAdapter;
import alrivik.abacus.R;

public class AboutBinding extends AboutBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final CardView cardView;

  public final AppCompatTextView appNameView;

  public long mDirtyFlags = -1L;

  static {
    // No included layouts; slots 0 to 2 come from binding tags and slots 3 to 5 from the IDs
    // below.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_version, 3);
    sViewsWithIds.put(R.id.txt_email, 4);
    sViewsWithIds.put(R.id.txt_develop, 5);
  }

  public AboutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // txt_version becomes versionText (slot 3), txt_email emailText (slot 4) and txt_develop
    // developText (slot 5); no local fields are observed, hence 0.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (TextView) bindings[2], (AppCompatTextView) bindings[3]);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.appNameView = (AppCompatTextView) bindings[1];
    this.appNameView.setTag(null);
    this.titleText.setTag(null);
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
    // Bit 0x1 is the only dirty bit; the constructor's invalidateAll sets it, so the fonts are
    // applied on the first pass and again after each invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {
      FontBindingAdapter.setFont(this.appNameView, "coasterblack");
      FontBindingAdapter.setFont(this.titleText, "coasterblack");
    }
  }
}
