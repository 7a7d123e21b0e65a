/*
 * Exposes a binding's root RelativeLayout as the final field rootLayout, set once by a subclass
 * constructor such as ItemBinding's after ViewDataBinding is initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBaseBinding extends ViewDataBinding {



    public final RelativeLayout rootLayout;





    public LayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount , RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
    }




}
