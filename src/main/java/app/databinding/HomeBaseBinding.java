/*
 * Stores every view reference for the two-tab screen in public final fields, all supplied through
 * one constructor. It does no binding of its own. HomeBinding resolves the views, passes them in
 * and runs the bind passes that read them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Page-list screen views (tab bar with home and tutorial tabs, container, ads) plus the included
 * header binding, which HomeBinding reads from slot 3.
 */
public abstract class HomeBaseBinding extends ViewDataBinding {

    public final LinearLayout adsContainer;
    public final LinearLayout bottomLayout;
    public final LinearLayout homeLayout;
    public final FrameLayout flContainer;
    public final LinearLayout tutorialLayout;
    public final ToolbarBaseBinding header;
    public final ImageView homeIcon;
    public final ImageView tutorialIcon;
    public final TextView tutorialLabel;
    public final TextView homeLabel;

    /**
     * Arguments match by position only. Four are LinearLayouts, two are ImageViews and two are
     * TextViews, so swapping two of the same type still compiles and stores the wrong view.
     */
    public HomeBaseBinding(Object bindingComponent, View root, int localFieldCount,
                           LinearLayout adsContainer, FrameLayout flContainer, ImageView homeIcon, ImageView tutorialIcon, ToolbarBaseBinding header, LinearLayout bottomLayout, LinearLayout homeLayout, LinearLayout tutorialLayout, TextView tutorialLabel, TextView homeLabel) {
        // localFieldCount goes to ViewDataBinding unchanged; HomeBinding passes 1.
        super(bindingComponent, root, localFieldCount);
        this.adsContainer = adsContainer;
        this.flContainer = flContainer;
        this.homeIcon = homeIcon;
        this.tutorialIcon = tutorialIcon;
        this.header = header;
        this.bottomLayout = bottomLayout;
        this.homeLayout = homeLayout;
        this.tutorialLayout = tutorialLayout;
        this.tutorialLabel = tutorialLabel;
        this.homeLabel = homeLabel;
    }
}
