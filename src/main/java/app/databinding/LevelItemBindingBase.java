/*
 * A plain holder: the constructor forwards the root and local-field count to ViewDataBinding,
 * which must happen first, then copies the three views into final fields with no checks and no
 * logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a page row's lock icon, title and subtitle, set once by LevelItemBinding.
 */
public abstract class LevelItemBindingBase extends ViewDataBinding {
  public final ImageView imgLock;

  public final TextView levelTitle;

  public final TextView levelSubtitle;

  public LevelItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLock, TextView levelTitle, TextView levelSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLock = imgLock;
    this.levelTitle = levelTitle;
    this.levelSubtitle = levelSubtitle;
  }
}
