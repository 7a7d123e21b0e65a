/*
 * Holds typed references to the views of an abacus screen: two AbacusView instances, the
 * FrameLayouts around them, five ImageViews, three RelativeLayouts and a title TextView. Callers
 * and subclasses use these fields instead of looking views up by id. The class is abstract and its
 * constructor only stores what it is given. AbacusBinding2 finds the views in the inflated tree
 * and passes them in, in this constructor's parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import alrivik.abacus.view_abacus.AbacusView;

/**
 * Has no binding logic of its own. Dirty-flag tracking and executeBindings live in the subclass.
 */
public abstract class AbacusBaseBinding2 extends ViewDataBinding {
    @NonNull
    public final AbacusView abacusBottom;
    @NonNull
    public final AbacusView abacusTop;
    @NonNull
    public final FrameLayout flAbacusBottom;
    @NonNull
    public final FrameLayout flAbacusTop;
    @NonNull
    public final ImageView ivDivider;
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
     * Subclasses pass the views by position, casting each from their bindings array. Two
     * parameters of the same type can be swapped without a compile error, and the wrong view would
     * then sit behind the field name.
     */
    public AbacusBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AbacusView abacusBottom
        , AbacusView abacusTop
        , FrameLayout flAbacusBottom
        , FrameLayout flAbacusTop
        , ImageView ivDivider
        , ImageView ivResetGray
        , ImageView ivResetRound
        , ImageView ivRight
        , ImageView ivSubmit
        , RelativeLayout rlAbacus
        , RelativeLayout rlAbacusMain
        , RelativeLayout rlDivider
        , TextView tvTitle
    ) {
        // AbacusBinding2 passes 0 observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is assigned once here. @NonNull is an annotation only and is not
        // checked at run time, so a null passed in by a subclass is stored as is.
        this.abacusBottom = abacusBottom;
        this.abacusTop = abacusTop;
        this.flAbacusBottom = flAbacusBottom;
        this.flAbacusTop = flAbacusTop;
        this.ivDivider = ivDivider;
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
