/*
 * Exposes one RecyclerView as the final field recyclerList for subclasses such as GridBinding2,
 * which pass it in after ViewDataBinding is initialised.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {



    public final RecyclerView recyclerList;





    public RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount , RecyclerView recyclerList) {
        super(_bindingComponent, _root, _localFieldCount);

        this.recyclerList = recyclerList;
    }




}
