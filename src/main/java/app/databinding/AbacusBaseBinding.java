/*
 * Holds typed references to the fifteen views of the abacus screen, so callers reach them as
 * fields instead of looking them up by id. A concrete subclass such as AbacusBinding locates the
 * views in its layout and passes them to the constructor. The constructor hands the binding
 * component, root and observed-field count to ViewDataBinding, then only stores each view. Every
 * field is final, so it is set once per inflated layout and never replaced.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alrivik.abacus.view_abacus.AbacusView;

public abstract class AbacusBaseBinding extends ViewDataBinding {



    public final AbacusView abacusBottom;

    public final AbacusView abacusTop;

    public final FrameLayout flAbacusBottom;

    public final FrameLayout flAbacusTop;

    public final ImageView ivDivider;

    public final ImageView ivLeft;

    public final ImageView ivReset;

    public final ImageView ivResetRound;

    public final ImageView ivResetRoundCenter;

    public final ImageView ivResetRoundLeft;

    public final ImageView ivRight;

    public final RelativeLayout rlAbacus;

    public final RelativeLayout rlAbacusMain;

    public final RelativeLayout rlDivider;

    public final TextView coasterText;





    /**
     * Views are taken grouped by type (AbacusView, FrameLayout, ImageView, RelativeLayout,
     * TextView) and alphabetically by name within each type, not in layout slot order, so a
     * subclass must match each argument by name.
     */
    public AbacusBaseBinding(Object _bindingComponent, View _root, int _localFieldCount , AbacusView abacusBottom, AbacusView abacusTop, FrameLayout flAbacusBottom, FrameLayout flAbacusTop, ImageView ivDivider, ImageView ivLeft, ImageView ivReset, ImageView ivResetRound, ImageView ivResetRoundCenter, ImageView ivResetRoundLeft, ImageView ivRight, RelativeLayout rlAbacus, RelativeLayout rlAbacusMain, RelativeLayout rlDivider, TextView coasterText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.abacusBottom = abacusBottom;
        this.abacusTop = abacusTop;
        this.flAbacusBottom = flAbacusBottom;
        this.flAbacusTop = flAbacusTop;
        this.ivDivider = ivDivider;
        this.ivLeft = ivLeft;
        this.ivReset = ivReset;
        this.ivResetRound = ivResetRound;
        this.ivResetRoundCenter = ivResetRoundCenter;
        this.ivResetRoundLeft = ivResetRoundLeft;
        this.ivRight = ivRight;
        this.rlAbacus = rlAbacus;
        this.rlAbacusMain = rlAbacusMain;
        this.rlDivider = rlDivider;
        this.coasterText = coasterText;
    }




}
