/*
 * Holds the card's root layout, title and subtitle as final fields that CardTextBinding fills once
 * from its binding slots and never reassigns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardTextBindingBase extends ViewDataBinding {
  public final LinearLayout cardRoot;

  public final TextView cardTitle;

  public final TextView cardSubtitle;

  public CardTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardRoot, TextView cardTitle, TextView cardSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.cardTitle = cardTitle;
    this.cardSubtitle = cardSubtitle;
  }
}
