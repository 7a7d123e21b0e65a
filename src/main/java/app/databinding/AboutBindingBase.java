/*
 * Stores the four text views of the about screen that AboutBinding casts from its binding slots,
 * as final fields set once in the constructor; emailText, developText and versionText come from
 * view IDs, titleText from a binding tag.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AboutBindingBase extends ViewDataBinding {
  public final AppCompatTextView developText;

  public final AppCompatTextView emailText;

  public final TextView titleText;

  public final AppCompatTextView versionText;

  public AboutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView developText, AppCompatTextView emailText, TextView titleText,
      AppCompatTextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.developText = developText;
    this.emailText = emailText;
    this.titleText = titleText;
    this.versionText = versionText;
  }
}
