/*
 * Binds a form layout that has six text input fields, each a TextInputLayout holding a
 * TextInputEditText, along with a logo, a footer and two tagged text views. The two-argument
 * constructor fills a 17-slot array. Ids fill slots 3 to 16, and tags fill slots 0 to 2. The array
 * constructor passes fifteen views to FormBaseBinding and keeps the root and headingText in its
 * own fields. It then clears the tags and calls invalidateAll. executeBindings applies the same
 * font to two views when bit 0 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import common.binding.fonts.FontBindingAdapter;

import alrivik.abacus.R;

/**
 * Binds the update-profile form. The fonts go on updateButton and headingText, the two views found
 * by tag at slots 2 and 1.
 */
public class SignupFormBinding extends FormBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each input pair takes two neighbouring slots, with the layout on the even slot and its edit
     * text on the next odd one. For example, input_layout_name is slot 4 and inputname is slot 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 to 2 hold the root, headingText and updateButton, so the id-mapped slots start at 3.
        sViewsWithIds.put(R.id.ivLogo, 3);
        sViewsWithIds.put(R.id.input_layout_name, 4);
        sViewsWithIds.put(R.id.inputname, 5);
        sViewsWithIds.put(R.id.input_layout_standard, 6);
        sViewsWithIds.put(R.id.inputStandard, 7);
        sViewsWithIds.put(R.id.input_layout_sname, 8);
        sViewsWithIds.put(R.id.inputsname, 9);
        sViewsWithIds.put(R.id.input_layout_saddress, 10);
        sViewsWithIds.put(R.id.inputsaddress, 11);
        sViewsWithIds.put(R.id.input_layout_number, 12);
        sViewsWithIds.put(R.id.inputnumber, 13);
        sViewsWithIds.put(R.id.input_layout_email, 14);
        sViewsWithIds.put(R.id.inputemail, 15);
        // txtFooter sits at slot 16 and is passed to the base class. It is a separate view from
        // headingText at slot 1.
        sViewsWithIds.put(R.id.txtFooter, 16);
    }

    // views
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final TextView headingText;

    public SignupFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 is one above the highest slot, 16 for txtFooter. Adding a view past it means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public SignupFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the FormBaseBinding constructor, not slot order. The first
        // TextInputLayout argument is slot 14, input_layout_email, and the first edit text is slot
        // 7, inputStandard. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextInputLayout) bindings[14]
                , (TextInputLayout) bindings[4]
                , (TextInputLayout) bindings[12]
                , (TextInputLayout) bindings[10]
                , (TextInputLayout) bindings[8]
                , (TextInputLayout) bindings[6]
                , (TextInputEditText) bindings[7]
                , (TextInputEditText) bindings[15]
                , (TextInputEditText) bindings[5]
                , (TextInputEditText) bindings[13]
                , (TextInputEditText) bindings[11]
                , (TextInputEditText) bindings[9]
                , (ImageView) bindings[3]
                , (TextView) bindings[16]
        );
        // updateButton was assigned by the base constructor, so its tag can be cleared as soon as
        // super returns.
        this.updateButton.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // headingText is declared in this class rather than the base, so it is cast from slot 1
        // here before its tag is cleared.
        this.headingText = (TextView) bindings[1];
        this.headingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, and it covers both font calls. This replaces the all-ones
            // initial value with 0x1.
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under one lock, so an invalidateAll during the pass
        // sets bit 0 again for the next one. For example, 0x1 is copied, both setFont calls run,
        // and a second pass with no invalidate sees 0 and does nothing.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontBindingAdapter.setFont(this.updateButton, "coasterblack");
            FontBindingAdapter.setFont(this.headingText, "coasterblack");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
