/*
 * The constructor calls ViewDataBinding first, as Java requires, then assigns the lock image,
 * title and subtitle to final fields; dirty bits and font logic live in the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a level row's lock icon, title and subtitle, set once by LockItemBinding.
 */
public abstract class LockItemBindingBase extends ViewDataBinding {
  public final ImageView imgLock;

  public final TextView txtTitle;

  public final TextView txtSubtitle;

  public LockItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLock, TextView txtTitle, TextView txtSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLock = imgLock;
    this.txtTitle = txtTitle;
    this.txtSubtitle = txtSubtitle;
  }
}
