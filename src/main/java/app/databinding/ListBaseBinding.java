/*
 * Base binding that keeps one RecyclerView in a final field set by its constructor. The rest goes
 * to ViewDataBinding unchanged, and it does no binding of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public ListBaseBinding(Object bindingComponent, View root, int localFieldCount,
                           RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
