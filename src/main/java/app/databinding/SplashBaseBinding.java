/*
 * Holds the splash layout's logo image and footer container as final fields, stored by the
 * constructor after ViewDataBinding is initialised; SplashBinding supplies them from slots 2 and
 * 3.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SplashBaseBinding extends ViewDataBinding {



    public final AppCompatImageView logoImage;

    public final LinearLayoutCompat footerLayout;





    public SplashBaseBinding(Object _bindingComponent, View _root, int _localFieldCount , AppCompatImageView logoImage, LinearLayoutCompat footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.logoImage = logoImage;
        this.footerLayout = footerLayout;
    }




}
