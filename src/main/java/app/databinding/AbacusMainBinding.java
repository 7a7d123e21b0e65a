/*
 * Connects a layout with a coordinator root, a content container, eight question text views and an
 * included header to typed fields, then applies one font to the eight text views. The static
 * tables tell mapBindings which slot each view or include fills. The three-argument constructor
 * casts the slots into fields, makes the header binding a child and calls invalidateAll.
 * invalidateAll sets the dirty bit and schedules a rebind, and executeBindings consumes that bit
 * to apply the fonts before running the header's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import common.binding.fonts.FontBindingAdapter;

public class AbacusMainBinding extends AbacusMainBindingBase {
  /**
   * Include table for 31 slots: inside the view in slot 1 (contentRoot) the header_transperent
   * layout is included, and its binding is placed in slot 10.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view IDs to slots 11 to 30 for views without a binding tag; slots 0 to 9 come from the
   * layout's binding tags instead.
   */
  public static final SparseIntArray sViewsWithIds;

  public final CoordinatorLayout coordinatorRoot;

  public final RelativeLayout contentRoot;

  /**
   * Dirty bits, guarded by synchronized(this); -1 marks everything dirty until invalidateAll
   * narrows it to bit 0x2, the only bit executeBindings tests.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(31);
    sIncludes.setIncludes(1, new String[] {"header_transperent"}, new int[] {10}, new int[] {alrivik.abacus.R.layout.header_transperent});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(alrivik.abacus.R.id.imgBg, 11);
    sViewsWithIds.put(alrivik.abacus.R.id.ads, 12);
    sViewsWithIds.put(alrivik.abacus.R.id.relAbacus, 13);
    sViewsWithIds.put(alrivik.abacus.R.id.flAbacus, 14);
    sViewsWithIds.put(alrivik.abacus.R.id.linear, 15);
    sViewsWithIds.put(alrivik.abacus.R.id.relAbacusQue, 16);
    sViewsWithIds.put(alrivik.abacus.R.id.relAbacusQueToddler, 17);
    sViewsWithIds.put(alrivik.abacus.R.id.linAbacusQueOther, 18);
    sViewsWithIds.put(alrivik.abacus.R.id.relTable, 19);
    sViewsWithIds.put(alrivik.abacus.R.id.rvQuestion, 20);
    sViewsWithIds.put(alrivik.abacus.R.id.ivDivider1, 21);
    sViewsWithIds.put(alrivik.abacus.R.id.imgBoy, 22);
    sViewsWithIds.put(alrivik.abacus.R.id.llFooterButton, 23);
    sViewsWithIds.put(alrivik.abacus.R.id.ivReset, 24);
    sViewsWithIds.put(alrivik.abacus.R.id.ivClock, 25);
    sViewsWithIds.put(alrivik.abacus.R.id.rel_anim, 26);
    sViewsWithIds.put(alrivik.abacus.R.id.img_gif1, 27);
    sViewsWithIds.put(alrivik.abacus.R.id.img_gif, 28);
    sViewsWithIds.put(alrivik.abacus.R.id.img_gif2, 29);
    sViewsWithIds.put(alrivik.abacus.R.id.linAbacusQueOther1, 30);
  }

  public AbacusMainBinding(DataBindingComponent bindingComponent, View root) {
    // Walks the view tree once and fills a 31-element array; the count is the highest slot used
    // (30) plus one, and the casts below index into that array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  public AbacusMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from field order: textQuestion1 is slot 7 and textQuestion6 is slot 2, so
    // a slot change in the tables must be mirrored here. The 1 is the local-field count handed to
    // ViewDataBinding.
    super(bindingComponent, root, 1, (LinearLayout) bindings[12], (FrameLayout) bindings[14], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[22], (ImageView) bindings[28], (ImageView) bindings[27], (ImageView) bindings[29], (ImageView) bindings[25], (View) bindings[21], (ImageView) bindings[24], (AppBarBaseBinding) bindings[10], (LinearLayout) bindings[18], (LinearLayout) bindings[30], (LinearLayout) bindings[15], (LinearLayout) bindings[23], (RelativeLayout) bindings[13], (RelativeLayout) bindings[16], (RelativeLayout) bindings[17], (RelativeLayout) bindings[26], (RelativeLayout) bindings[19], (RecyclerView) bindings[20], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
    // Registers the header binding as a child, so a rebind it requests is routed through this
    // binding.
    setContainedBinding(this.layoutAppbar);
    this.coordinatorRoot = (CoordinatorLayout) bindings[0];
    // Clears the binding tag that mapBindings used to find this view, leaving the view's tag free.
    this.coordinatorRoot.setTag(null);
    this.contentRoot = (RelativeLayout) bindings[1];
    this.contentRoot.setTag(null);
    this.textQuestion1.setTag(null);
    this.textQuestion2.setTag(null);
    this.textQuestion3.setTag(null);
    this.textQuestion4.setTag(null);
    this.textQuestion5.setTag(null);
    this.textQuestion6.setTag(null);
    this.textQuestion7.setTag(null);
    this.textQuestion8.setTag(null);
    // Stores this binding on the root so it can be looked up from the view later.
    setRootTag(root);
    // Comes last, so every field is assigned before the first rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is set; executeBindings tests that bit, so each call re-applies the fonts
        // on the next pass.
        mDirtyFlags = 2L;
    }
    // The header is invalidated too, so both bindings re-run on the next rebind.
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
    // Pending work in the included header also counts, even when this binding's own bits are
    // clear.
    if (layoutAppbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the bits under the lock, so an invalidateAll arriving during a pass
    // sets fresh bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after invalidateAll the snapshot is 2, and 2 & 0x2 = 2, so the fonts are applied; a
    // second pass with no invalidation sees 0 and skips them.
    if ((dirtyFlags & 0x2L) != 0) {
      FontBindingAdapter.setFont(this.textQuestion1, "coasterblack");
      FontBindingAdapter.setFont(this.textQuestion2, "coasterblack");
      FontBindingAdapter.setFont(this.textQuestion3, "coasterblack");
      FontBindingAdapter.setFont(this.textQuestion4, "coasterblack");
      FontBindingAdapter.setFont(this.textQuestion5, "coasterblack");
      FontBindingAdapter.setFont(this.textQuestion6, "coasterblack");
      FontBindingAdapter.setFont(this.textQuestion7, "coasterblack");
      FontBindingAdapter.setFont(this.textQuestion8, "coasterblack");
    }
    // Runs the header's bindings after this binding's own, on every pass, whether or not this
    // binding's bits were set.
    ViewDataBinding.executeBindingsOn(layoutAppbar);
  }
}
