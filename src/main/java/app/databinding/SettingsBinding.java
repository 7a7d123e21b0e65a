/*
 * Binds the settings screen, a ScrollView root whose fifteen controls are all found by view id.
 * The constructor maps sixteen slots, passes slots 1 to 15 to SettingsBaseBinding and keeps slot 0
 * as scrollRoot. The layout has no binding expressions, so the dirty flag only records whether a
 * rebind is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alrivik.abacus.R;

public class SettingsBinding extends SettingsBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers follow the order of this table, while the base constructor takes its
        // arguments in another order, so each cast below is matched by slot number.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switchSound, 1);
        sViewsWithIds.put(R.id.switchNumber, 2);
        sViewsWithIds.put(R.id.switchMessage, 3);
        sViewsWithIds.put(R.id.switchTables, 4);
        sViewsWithIds.put(R.id.switchColorful, 5);
        sViewsWithIds.put(R.id.txtResetScore, 6);
        sViewsWithIds.put(R.id.rgAbacusStyle, 7);
        sViewsWithIds.put(R.id.rbStepByStep, 8);
        sViewsWithIds.put(R.id.rbFinalAns, 9);
        sViewsWithIds.put(R.id.rbFormalExam, 10);
        sViewsWithIds.put(R.id.txtLogout, 11);
        sViewsWithIds.put(R.id.linFooter, 12);
        sViewsWithIds.put(R.id.imgFB, 13);
        sViewsWithIds.put(R.id.imgYoutube, 14);
        sViewsWithIds.put(R.id.imgInstagram, 15);
    }

    public long mDirtyFlags = -1L;
    public final ScrollView scrollRoot;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the root at 0 plus one per id in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * For example, switchSound is slot 1 and becomes soundSwitch, the fourth switch argument, and
     * imgInstagram is slot 15 and becomes instagramIcon, the second argument; a layout view of a
     * type other than the cast raises ClassCastException.
     */
    public SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[13]
                , (AppCompatImageView) bindings[15]
                , (AppCompatImageView) bindings[14]
                , (LinearLayoutCompat) bindings[12]
                , (RadioButton) bindings[9]
                , (RadioButton) bindings[10]
                , (RadioButton) bindings[8]
                , (RadioGroup) bindings[7]
                , (SwitchCompat) bindings[5]
                , (SwitchCompat) bindings[3]
                , (SwitchCompat) bindings[2]
                , (SwitchCompat) bindings[1]
                , (SwitchCompat) bindings[4]
                , (TextView) bindings[11]
                , (TextView) bindings[6]
        );
        this.scrollRoot = (ScrollView) bindings[0];
        // The root was located by its binding tag rather than an id, and that tag is cleared once
        // mapping is done.
        this.scrollRoot.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
