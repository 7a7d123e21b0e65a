/*
 * Holds, as public final fields, the views of the main abacus screen that AbacusMainBinding casts
 * out of its binding slots: image views, container layouts, the question RecyclerView, eight
 * question text views and the included header's binding. The constructor only stores each
 * argument; nothing reassigns them later, so callers read these fields for the life of the
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbacusMainBindingBase extends ViewDataBinding {
  public final LinearLayout ads;

  public final FrameLayout flAbacus;

  public final AppCompatImageView imgBg;

  public final AppCompatImageView imgBoy;

  public final ImageView imgGif;

  public final ImageView imgGif1;

  public final ImageView imgGif2;

  public final ImageView ivClock;

  public final View ivDivider1;

  public final ImageView ivReset;

  /**
   * A nested binding rather than a view: the header layout is included, so its binding object is
   * kept here and the subclass invalidates and runs it.
   */
  public final AppBarBaseBinding layoutAppbar;

  public final LinearLayout linAbacusQueOther;

  public final LinearLayout linAbacusQueOther1;

  public final LinearLayout linear;

  public final LinearLayout llFooterButton;

  public final RelativeLayout relAbacus;

  public final RelativeLayout relAbacusQue;

  public final RelativeLayout relAbacusQueToddler;

  public final RelativeLayout relAnim;

  public final RelativeLayout relTable;

  public final RecyclerView rvQuestion;

  /**
   * Eight text views numbered 1 to 8; the subclass fills them from slots that are not in numeric
   * order, for example textQuestion1 from slot 7 and textQuestion5 from slot 9.
   */
  public final TextView textQuestion1;

  public final TextView textQuestion2;

  public final TextView textQuestion3;

  public final TextView textQuestion4;

  public final TextView textQuestion5;

  public final TextView textQuestion6;

  public final TextView textQuestion7;

  public final TextView textQuestion8;

  /**
   * Passes the root and local-field count to ViewDataBinding first, as Java requires for a super
   * call, then copies each argument into the field of the same name; no argument is checked, so a
   * null view shows up only when its field is used.
   */
  public AbacusMainBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ads, FrameLayout flAbacus, AppCompatImageView imgBg, AppCompatImageView imgBoy,
      ImageView imgGif, ImageView imgGif1, ImageView imgGif2, ImageView ivClock, View ivDivider1,
      ImageView ivReset, AppBarBaseBinding layoutAppbar, LinearLayout linAbacusQueOther,
      LinearLayout linAbacusQueOther1, LinearLayout linear, LinearLayout llFooterButton,
      RelativeLayout relAbacus, RelativeLayout relAbacusQue, RelativeLayout relAbacusQueToddler,
      RelativeLayout relAnim, RelativeLayout relTable, RecyclerView rvQuestion,
      TextView textQuestion1, TextView textQuestion2, TextView textQuestion3,
      TextView textQuestion4, TextView textQuestion5, TextView textQuestion6,
      TextView textQuestion7, TextView textQuestion8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ads = ads;
    this.flAbacus = flAbacus;
    this.imgBg = imgBg;
    this.imgBoy = imgBoy;
    this.imgGif = imgGif;
    this.imgGif1 = imgGif1;
    this.imgGif2 = imgGif2;
    this.ivClock = ivClock;
    this.ivDivider1 = ivDivider1;
    this.ivReset = ivReset;
    this.layoutAppbar = layoutAppbar;
    this.linAbacusQueOther = linAbacusQueOther;
    this.linAbacusQueOther1 = linAbacusQueOther1;
    this.linear = linear;
    this.llFooterButton = llFooterButton;
    this.relAbacus = relAbacus;
    this.relAbacusQue = relAbacusQue;
    this.relAbacusQueToddler = relAbacusQueToddler;
    this.relAnim = relAnim;
    this.relTable = relTable;
    this.rvQuestion = rvQuestion;
    this.textQuestion1 = textQuestion1;
    this.textQuestion2 = textQuestion2;
    this.textQuestion3 = textQuestion3;
    this.textQuestion4 = textQuestion4;
    this.textQuestion5 = textQuestion5;
    this.textQuestion6 = textQuestion6;
    this.textQuestion7 = textQuestion7;
    this.textQuestion8 = textQuestion8;
  }
}
