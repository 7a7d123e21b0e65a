/*
 * Declares no convertBrIdToString, which androidx mappers must also implement.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the androidx data-binding runtime's DataBinderMapper, which no registry serves:
 * maps a layout id to its binding class, and a root tag ("layout/NAME_0") to its layout id.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    /** Mappers of the libraries this one builds on; their layouts resolve too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
