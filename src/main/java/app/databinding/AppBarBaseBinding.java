/*
 * Holds typed references to an app bar layout's views: the AppBarLayout, its Toolbar, four
 * ImageViews and two TextViews. The class is abstract and declares no binding logic. A subclass
 * must locate these views and pass them to the constructor in its parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView imgSound;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final ImageView imgHintIcon;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;

    /**
     * Four ImageView parameters sit in a row, and so do two TextViews. A subclass that swaps two
     * of them compiles but binds the wrong view to a field name.
     */
    public AppBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , ImageView ivLeft
        , ImageView imgSound
        , ImageView ivRight
        , ImageView imgHintIcon
        , Toolbar toolbar
        , TextView tvTitle
        , TextView tvSubtitle
    ) {
        // _localFieldCount goes to ViewDataBinding unchanged. Each field is then set once, and
        // @NonNull is not checked at run time.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.ivLeft = ivLeft;
        this.imgSound = imgSound;
        this.ivRight = ivRight;
        this.imgHintIcon = imgHintIcon;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

}
