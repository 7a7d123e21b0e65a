/*
 * Base binding that keeps one TextView in a final field set once by its constructor.
 * AboutItemBinding extends it and passes in slot 1.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {

    public final TextView textView;

    public TextItemBinding(Object bindingComponent, View root, int localFieldCount,
                           TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
