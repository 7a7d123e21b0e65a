/*
 * Holds typed references to the seventeen views of the eyes abacus layout used by
 * AbacusEyesBinding. These are two AbacusView_Eyes views and their FrameLayouts, nine ImageViews,
 * three RelativeLayouts and tvTitle. The class is abstract and has no binding logic. It only
 * stores the views its constructor receives, and the subclass locates those views and supplies
 * them positionally.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import alrivik.abacus.view_abacus_eyes.AbacusView_Eyes;

/**
 * The field set is the same as in AbacusEyesAnimBaseBinding. The two are still distinct types, and
 * neither can stand in for the other.
 */
public abstract class AbacusEyesBaseBinding extends ViewDataBinding {
    @NonNull
    public final AbacusView_Eyes abacusBottom;
    @NonNull
    public final AbacusView_Eyes abacusTop;
    @NonNull
    public final FrameLayout flAbacusBottom;
    @NonNull
    public final FrameLayout flAbacusTop;
    @NonNull
    public final ImageView ivBtnAnim;
    @NonNull
    public final ImageView ivBtnAnimLoading;
    @NonNull
    public final ImageView ivCenterAnim;
    @NonNull
    public final ImageView ivDivider;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivResetGray;
    @NonNull
    public final ImageView ivResetRound;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final ImageView ivSubmit;
    @NonNull
    public final RelativeLayout rlAbacus;
    @NonNull
    public final RelativeLayout rlAbacusMain;
    @NonNull
    public final RelativeLayout rlDivider;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters are matched by position to the subclass's casts from its bindings array. Nine
     * ImageView parameters sit next to each other, so swapping two compiles but attaches the wrong
     * view to a field.
     */
    public AbacusEyesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AbacusView_Eyes abacusBottom
        , AbacusView_Eyes abacusTop
        , FrameLayout flAbacusBottom
        , FrameLayout flAbacusTop
        , ImageView ivBtnAnim
        , ImageView ivBtnAnimLoading
        , ImageView ivCenterAnim
        , ImageView ivDivider
        , ImageView ivLeft
        , ImageView ivResetGray
        , ImageView ivResetRound
        , ImageView ivRight
        , ImageView ivSubmit
        , RelativeLayout rlAbacus
        , RelativeLayout rlAbacusMain
        , RelativeLayout rlDivider
        , TextView tvTitle
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks. AbacusEyesBinding
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is set exactly once, here. @NonNull is not checked at run time, so a
        // null from the subclass is kept as it is.
        this.abacusBottom = abacusBottom;
        this.abacusTop = abacusTop;
        this.flAbacusBottom = flAbacusBottom;
        this.flAbacusTop = flAbacusTop;
        this.ivBtnAnim = ivBtnAnim;
        this.ivBtnAnimLoading = ivBtnAnimLoading;
        this.ivCenterAnim = ivCenterAnim;
        this.ivDivider = ivDivider;
        this.ivLeft = ivLeft;
        this.ivResetGray = ivResetGray;
        this.ivResetRound = ivResetRound;
        this.ivRight = ivRight;
        this.ivSubmit = ivSubmit;
        this.rlAbacus = rlAbacus;
        this.rlAbacusMain = rlAbacusMain;
        this.rlDivider = rlDivider;
        this.tvTitle = tvTitle;
    }

}
