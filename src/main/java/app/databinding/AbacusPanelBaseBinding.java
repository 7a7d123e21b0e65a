/*
 * Holds typed references to the fourteen views of the abacus panel layout for a subclass to supply
 * through the constructor. The constructor passes the binding component, root and observed-field
 * count to ViewDataBinding, then stores each view in a final field. Unlike AbacusBaseBinding it
 * has no ivResetRoundCenter or ivResetRoundLeft field, so code that reads those views needs the
 * other binding type.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alrivik.abacus.view_abacus.AbacusView;

/**
 * Holds the abacus panel's views: much like AbacusBaseBinding, with the submit and gray reset
 * images in place of ivReset. The two classes are not interchangeable, because their
 * constructors differ in parameter count.
 */
public abstract class AbacusPanelBaseBinding extends ViewDataBinding {



    public final AbacusView abacusBottom;

    public final AbacusView abacusTop;

    public final FrameLayout flAbacusBottom;

    public final FrameLayout flAbacusTop;

    public final ImageView ivDivider;

    public final ImageView ivLeft;

    public final ImageView ivResetGray;

    public final ImageView ivResetRound;

    public final ImageView ivRight;

    public final ImageView ivSubmit;

    public final RelativeLayout rlAbacus;

    public final RelativeLayout rlAbacusMain;

    public final RelativeLayout rlDivider;

    public final TextView coasterText;





    /**
     * Arguments follow the same scheme as AbacusBaseBinding: grouped by view type and alphabetical
     * by name within each group, so ivSubmit comes after ivRight and before the RelativeLayout
     * arguments.
     */
    public AbacusPanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount , AbacusView abacusBottom, AbacusView abacusTop, FrameLayout flAbacusBottom, FrameLayout flAbacusTop, ImageView ivDivider, ImageView ivLeft, ImageView ivResetGray, ImageView ivResetRound, ImageView ivRight, ImageView ivSubmit, RelativeLayout rlAbacus, RelativeLayout rlAbacusMain, RelativeLayout rlDivider, TextView coasterText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.abacusBottom = abacusBottom;
        this.abacusTop = abacusTop;
        this.flAbacusBottom = flAbacusBottom;
        this.flAbacusTop = flAbacusTop;
        this.ivDivider = ivDivider;
        this.ivLeft = ivLeft;
        this.ivResetGray = ivResetGray;
        this.ivResetRound = ivResetRound;
        this.ivRight = ivRight;
        this.ivSubmit = ivSubmit;
        this.rlAbacus = rlAbacus;
        this.rlAbacusMain = rlAbacusMain;
        this.rlDivider = rlDivider;
        this.coasterText = coasterText;
    }




}
