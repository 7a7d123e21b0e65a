/*
 * Binds the profile form. The constructor maps the view tree into sixteen slots, hands fourteen of
 * them to ProfileBaseBinding in that class's argument order, and keeps the CoordinatorLayout root
 * and the app name text itself. The only binding work is font setup, which executeBindings runs
 * when bit 0x1 of mDirtyFlags is set. invalidateAll sets that bit and schedules a rebind, and
 * hasPendingBindings reports any nonzero flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import common.binding.fonts.FontBindingAdapter;
import alrivik.abacus.R;

public class ProfileBinding extends ProfileBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 3 to 15 are matched by id; slot 0 is the root, and slots 1 and 2 are left to the
     * layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 3);
        sViewsWithIds.put(R.id.input_layout_name, 4);
        sViewsWithIds.put(R.id.inputname, 5);
        sViewsWithIds.put(R.id.input_layout_standard, 6);
        sViewsWithIds.put(R.id.inputStandard, 7);
        sViewsWithIds.put(R.id.input_layout_sname, 8);
        sViewsWithIds.put(R.id.inputsname, 9);
        sViewsWithIds.put(R.id.input_layout_saddress, 10);
        sViewsWithIds.put(R.id.inputsaddress, 11);
        sViewsWithIds.put(R.id.input_layout_email, 12);
        sViewsWithIds.put(R.id.inputemail, 13);
        sViewsWithIds.put(R.id.txtFooter, 14);
        // Slot 15 is passed to the base as adView, so this view must be a LinearLayout or the
        // cast in the constructor throws.
        sViewsWithIds.put(R.id.adView, 15);
    }

    /**
     * The initial value -1 has every bit set, so hasPendingBindings is true from the start.
     */
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout coordinatorRoot;
    public final TextView appNameText;

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the root, two tagged views and the thirteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Slots are not in argument order; for example R.id.inputemail fills slot 13, which becomes
     * emailInput, and R.id.input_layout_email fills slot 12, which becomes emailLayout.
     */
    public ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // submitButton comes from tagged slot 2, while the id-only slot 14 becomes footerTextView.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[15]
                , (TextView) bindings[2]
                , (TextInputLayout) bindings[12]
                , (TextInputLayout) bindings[4]
                , (TextInputLayout) bindings[10]
                , (TextInputLayout) bindings[8]
                , (TextInputLayout) bindings[6]
                , (TextInputEditText) bindings[7]
                , (TextInputEditText) bindings[13]
                , (TextInputEditText) bindings[5]
                , (TextInputEditText) bindings[11]
                , (TextInputEditText) bindings[9]
                , (ImageView) bindings[3]
                , (TextView) bindings[14]
        );
        // The base only stores submitButton, so its binding tag is cleared here after mapping.
        this.submitButton.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        // Slot 1 is a tagged view kept only in this class, so code typed as ProfileBaseBinding
        // cannot reach it.
        this.appNameText = (TextView) bindings[1];
        this.appNameText.setTag(null);
        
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bit is set after construction, so both fonts are applied on the first rebind; later
        // rebinds skip them until invalidateAll sets 0x1 again.
        if ((dirtyFlags & 0x1L) != 0) {
            FontBindingAdapter.setFont(this.submitButton, "coasterblack");
            FontBindingAdapter.setFont(this.appNameText, "splash_font");
        }
    }
}
