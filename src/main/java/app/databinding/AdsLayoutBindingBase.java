/*
 * Keeps, as final fields set once in the constructor, the ad container, frame, background image
 * and the included header's binding that AdsLayoutBinding casts from its slots; the header is held
 * as a binding object, not a view, so the subclass can invalidate it and run its bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the full abacus screen's views and the binding of its included header.
 */
public abstract class AdsLayoutBindingBase extends ViewDataBinding {
  public final LinearLayout adView;

  public final FrameLayout flAbacus;

  public final AppCompatImageView imgBg;

  public final AppBarBaseBinding layoutAppbar;

  public AdsLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adView, FrameLayout flAbacus, AppCompatImageView imgBg,
      AppBarBaseBinding layoutAppbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.flAbacus = flAbacus;
    this.imgBg = imgBg;
    this.layoutAppbar = layoutAppbar;
  }
}
