/*
 * Holds every view reference for a screen with a nine-entry bottom bar, where each entry has a
 * layout, an icon and a label. It also holds the bar itself, a frame container, an ad container
 * and an included header binding. All thirty-one references arrive through the constructor and are
 * kept in public final fields, and the class does no binding itself. MainBinding supplies the
 * views from its mapped array and drives the bind passes, reaching the labels and header through
 * these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MainBaseBinding extends ViewDataBinding {

    public final LinearLayout adsContainer;
    public final ImageView aboutIcon;
    public final LinearLayout aboutLayout;
    public final LinearLayout bottomLayout;
    public final ImageView achieveIcon;
    public final LinearLayout achieveLayout;
    public final TextView achieveLabel;
    public final TextView aboutLabel;
    public final ImageView countingIcon;
    public final LinearLayout countingLayout;
    public final TextView countingLabel;
    public final ImageView homeIcon;
    public final LinearLayout homeLayout;
    public final TextView homeLabel;
    public final ImageView introIcon;
    public final LinearLayout introLayout;
    public final TextView introLabel;
    public final LinearLayout profileLayout;
    public final ImageView profileIcon;
    public final TextView profileLabel;
    public final LinearLayout settingLayout;
    public final ImageView settingIcon;
    public final TextView settingLabel;
    public final LinearLayout tutorialLayout;
    public final ImageView tutorialIcon;
    public final TextView tutorialLabel;
    public final ImageView updateIcon;
    public final LinearLayout updateLayout;
    public final TextView updateLabel;
    public final ToolbarBaseBinding header;
    public final FrameLayout mainContainer;

    /**
     * Parameters are grouped by type rather than by tab. adsContainer comes first, then nine
     * ImageViews, the header, ten more LinearLayouts, the FrameLayout and nine TextViews. Within
     * each group the order is alphabetical by name, with bottomLayout sorted among the layouts.
     * Every argument in a group has the same type, so a caller that swaps two tabs still compiles
     * and stores the wrong view.
     */
    public MainBaseBinding(Object bindingComponent, View root, int localFieldCount,
                           LinearLayout adsContainer, ImageView aboutIcon, ImageView achieveIcon,
                           ImageView countingIcon, ImageView homeIcon, ImageView introIcon,
                           ImageView profileIcon, ImageView settingIcon, ImageView tutorialIcon,
                           ImageView updateIcon, ToolbarBaseBinding header, LinearLayout aboutLayout, LinearLayout achieveLayout, LinearLayout bottomLayout, LinearLayout countingLayout, LinearLayout homeLayout, LinearLayout introLayout, LinearLayout profileLayout, LinearLayout settingLayout, LinearLayout tutorialLayout, LinearLayout updateLayout, FrameLayout mainContainer, TextView aboutLabel, TextView achieveLabel, TextView countingLabel, TextView homeLabel, TextView introLabel, TextView profileLabel, TextView settingLabel, TextView tutorialLabel, TextView updateLabel) {
        // localFieldCount is forwarded untouched; MainBinding passes 1.
        super(bindingComponent, root, localFieldCount);
        this.adsContainer = adsContainer;
        this.aboutIcon = aboutIcon;
        this.achieveIcon = achieveIcon;
        this.countingIcon = countingIcon;
        this.homeIcon = homeIcon;
        this.introIcon = introIcon;
        this.profileIcon = profileIcon;
        this.settingIcon = settingIcon;
        this.tutorialIcon = tutorialIcon;
        this.updateIcon = updateIcon;
        this.header = header;
        this.aboutLayout = aboutLayout;
        this.achieveLayout = achieveLayout;
        this.bottomLayout = bottomLayout;
        this.countingLayout = countingLayout;
        this.homeLayout = homeLayout;
        this.introLayout = introLayout;
        this.profileLayout = profileLayout;
        this.settingLayout = settingLayout;
        this.tutorialLayout = tutorialLayout;
        this.updateLayout = updateLayout;
        this.mainContainer = mainContainer;
        this.aboutLabel = aboutLabel;
        this.achieveLabel = achieveLabel;
        this.countingLabel = countingLabel;
        this.homeLabel = homeLabel;
        this.introLabel = introLabel;
        this.profileLabel = profileLabel;
        this.settingLabel = settingLabel;
        this.tutorialLabel = tutorialLabel;
        this.updateLabel = updateLabel;
    }
}
