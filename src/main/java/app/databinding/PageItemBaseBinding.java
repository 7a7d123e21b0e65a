/*
 * Base binding holding an image view and two text views in final fields set by its constructor. A
 * subclass such as PageItemBinding fills and binds them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PageItemBaseBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView descriptionText;
    public final TextView titleText;

    /**
     * The two TextViews share a type, so swapping descriptionText and titleText compiles and binds
     * the wrong view.
     */
    public PageItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView imageView, TextView descriptionText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }
}
