/*
 * Stores the icon, rating bar and two text views that AchievementBinding finds by ID, as final
 * fields assigned once; the constructor forwards the root and field count to ViewDataBinding
 * before assigning them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AchievementBindingBase extends ViewDataBinding {
  public final ImageView imgIcon;

  public final RatingBar ratingBar;

  public final TextView achievementText;

  public final TextView detailText;

  public AchievementBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, RatingBar ratingBar, TextView achievementText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.ratingBar = ratingBar;
    this.achievementText = achievementText;
    this.detailText = detailText;
  }
}
