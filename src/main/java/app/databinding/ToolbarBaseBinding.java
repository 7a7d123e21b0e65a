/*
 * Holds typed references to a toolbar layout's five views: the AppBarLayout, the Toolbar, a left
 * ImageView and two TextViews. ToolbarBinding finds the views and passes them in positionally.
 * This class only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the toolbar layout's views. appBarLayout is also the root view in ToolbarBinding.
 */
public abstract class ToolbarBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTitle;

    /**
     * tvRight and tvTitle are both TextViews and are next to each other. Swapping them in a
     * subclass call compiles but exchanges the two fields.
     */
    public ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , ImageView ivLeft
        , Toolbar toolbar
        , TextView tvRight
        , TextView tvTitle
    ) {
        // Each final field is set once. @NonNull is not enforced at run time, so a null argument
        // is stored as is.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.ivLeft = ivLeft;
        this.toolbar = toolbar;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

}
