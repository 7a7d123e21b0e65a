/*
 * Fills a MainBaseBinding from a 32-slot layout that includes a header layout, and ties that
 * header into its own bind passes. The constructor casts each slot into the base's parameter
 * order, links the header as a contained binding, clears tags, then calls invalidateAll(). That
 * call sets bit 0x2 in mDirtyFlags and invalidates the header. executeBindings() then gives all
 * nine tab labels a bold font and always runs the header's pending work. hasPendingBindings()
 * reports true while either binding has dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import common.binding.fonts.FontBindingAdapter;
import alrivik.abacus.R;

public class MainBinding extends MainBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // The include sits under the root (index 0) and lands in slot 10, which the constructor
        // casts to ToolbarBaseBinding.
        sIncludes.setIncludes(0, new String[]{"header"}, new int[]{10},
                new int[]{R.layout.header});
        sViewsWithIds = new SparseIntArray();
        // Slots 11 to 31 come from these ids and slot 10 is the include. Slots 0 to 9 are the
        // tagged root and the nine labels, for 32 slots in all.
        sViewsWithIds.put(R.id.main_container, 11);
        sViewsWithIds.put(R.id.ads, 12);
        sViewsWithIds.put(R.id.llBottom, 13);
        sViewsWithIds.put(R.id.llHome, 14);
        sViewsWithIds.put(R.id.imgHome, 15);
        sViewsWithIds.put(R.id.llProfile, 16);
        sViewsWithIds.put(R.id.imgProfile, 17);
        sViewsWithIds.put(R.id.llCounting, 18);
        sViewsWithIds.put(R.id.imgCounting, 19);
        sViewsWithIds.put(R.id.llIntro, 20);
        sViewsWithIds.put(R.id.imgIntro, 21);
        sViewsWithIds.put(R.id.llAchieve, 22);
        sViewsWithIds.put(R.id.imgAchieve, 23);
        sViewsWithIds.put(R.id.llSetting, 24);
        sViewsWithIds.put(R.id.imgSetting, 25);
        sViewsWithIds.put(R.id.llTutorial, 26);
        sViewsWithIds.put(R.id.imgTutorial, 27);
        sViewsWithIds.put(R.id.llAbout, 28);
        sViewsWithIds.put(R.id.imgAbout, 29);
        sViewsWithIds.put(R.id.llUpdate, 30);
        sViewsWithIds.put(R.id.imgUpdate, 31);
    }

    public final CoordinatorLayout coordinatorRoot;
    public long mDirtyFlags = -1L;

    public MainBinding(androidx.databinding.DataBindingComponent bindingComponent,
                       View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                32, sIncludes, sViewsWithIds));
    }

    public MainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                       Object[] bindings) {
        // The label arguments map tabs to slots as about 8, achieve 5, counting 3, home 1, intro
        // 4, profile 2, setting 6, tutorial 7 and update 9. The tag clearing below therefore walks
        // the labels in slot order 1 to 9, starting with homeLabel.
        super(bindingComponent, root, 1,
                (LinearLayout) bindings[12],
                (ImageView) bindings[29],
                (ImageView) bindings[23],
                (ImageView) bindings[19],
                (ImageView) bindings[15],
                (ImageView) bindings[21],
                (ImageView) bindings[17],
                (ImageView) bindings[25],
                (ImageView) bindings[27],
                (ImageView) bindings[31],
                (ToolbarBaseBinding) bindings[10],
                (LinearLayout) bindings[28],
                (LinearLayout) bindings[22],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[18],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[20],
                (LinearLayout) bindings[16],
                (LinearLayout) bindings[24],
                (LinearLayout) bindings[26],
                (LinearLayout) bindings[30],
                (FrameLayout) bindings[11],
                (TextView) bindings[8],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[9]);
        // Makes this the containing binding of header. It must follow super(), which assigns the
        // header field.
        this.setContainedBinding(this.header);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.homeLabel.setTag(null);
        this.profileLabel.setTag(null);
        this.countingLabel.setTag(null);
        this.introLabel.setTag(null);
        this.achieveLabel.setTag(null);
        this.settingLabel.setTag(null);
        this.tutorialLabel.setTag(null);
        this.aboutLabel.setTag(null);
        this.updateLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header is checked outside this lock. A header with pending work keeps this binding
        // reporting true even after its own flags are cleared.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, the font bit executeBindings() checks, then marks the header too.
            mDirtyFlags = 2L;
        }
        // Invalidating the header here means the rebind pass also re-runs the header's bindings,
        // through executeBindingsOn.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 0x2 is the only bit any method here sets, so the fonts apply after each
        // invalidateAll() and are skipped on other passes.
        if ((dirtyFlags & 0x2L) != 0) {
            FontBindingAdapter.setFont(this.aboutLabel, "roboto_bold");
            FontBindingAdapter.setFont(this.achieveLabel, "roboto_bold");
            FontBindingAdapter.setFont(this.countingLabel, "roboto_bold");
            FontBindingAdapter.setFont(this.homeLabel, "roboto_bold");
            FontBindingAdapter.setFont(this.introLabel, "roboto_bold");
            FontBindingAdapter.setFont(this.profileLabel, "roboto_bold");
            FontBindingAdapter.setFont(this.settingLabel, "roboto_bold");
            FontBindingAdapter.setFont(this.tutorialLabel, "roboto_bold");
            FontBindingAdapter.setFont(this.updateLabel, "roboto_bold");
        }
        // This is called on every pass, even when no local bit is set, so header changes always
        // flow through this binding's rebind.
        executeBindingsOn(header);
    }
}
