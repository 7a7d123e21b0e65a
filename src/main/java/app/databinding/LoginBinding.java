/*
 * Maps a 23-slot layout into FormBindingBase, handing twenty-one views to the base constructor and
 * keeping the root CoordinatorLayout and one more TextView on this class. Its only bind work is
 * setting fonts. invalidateAll() sets bit 0x1 of mDirtyFlags and requests a rebind. The next
 * executeBindings() takes the flags and, if that bit is set, passes two named fonts to
 * FontBindingAdapter. hasPendingBindings() stays true from construction until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import common.binding.fonts.FontBindingAdapter;
import alrivik.abacus.R;

public class LoginBinding extends FormBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 3 to 22. Slots 0, 1 and 2 are views found by tag, which is why
        // mapBindings is asked for 23 slots.
        sViewsWithIds.put(R.id.ivLogo, 3);
        sViewsWithIds.put(R.id.spinnerCountry, 4);
        sViewsWithIds.put(R.id.input_layout_country_code, 5);
        sViewsWithIds.put(R.id.country_code, 6);
        sViewsWithIds.put(R.id.input_layout_email, 7);
        sViewsWithIds.put(R.id.input_email, 8);
        sViewsWithIds.put(R.id.input_layout_password, 9);
        sViewsWithIds.put(R.id.input_password, 10);
        sViewsWithIds.put(R.id.relOTP, 11);
        sViewsWithIds.put(R.id.textinput_otp, 12);
        sViewsWithIds.put(R.id.otp, 13);
        sViewsWithIds.put(R.id.txt_resend, 14);
        sViewsWithIds.put(R.id.ch, 15);
        sViewsWithIds.put(R.id.txt_pp, 16);
        sViewsWithIds.put(R.id.txt_forgot_password, 17);
        sViewsWithIds.put(R.id.linFooter, 18);
        sViewsWithIds.put(R.id.imgFB, 19);
        sViewsWithIds.put(R.id.imgYoutube, 20);
        sViewsWithIds.put(R.id.imgInstagram, 21);
        sViewsWithIds.put(R.id.adView, 22);
    }

    public final CoordinatorLayout coordinatorRoot;
    /**
     * Starts with every bit set. The invalidateAll() call at the end of the constructor replaces it
     * with 1,
     * because field initializers run before the constructor body.
     */
    public long mDirtyFlags = -1L;
    public final TextView appNameText;

    public LoginBinding(androidx.databinding.DataBindingComponent bindingComponent,
                        View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                23, sIncludes, sViewsWithIds));
    }

    public LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                        Object[] bindings) {
        // Arguments follow FormBindingBase's parameter order, not slot order, so each cast must
        // match the parameter it lands on. Several parameters share a type, such as the four
        // TextInputEditText and four TextInputLayout views, so a swap compiles and binds the wrong
        // view.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[22],
                (TextView) bindings[2],
                (AppCompatCheckBox) bindings[15],
                (TextInputEditText) bindings[6],
                (AppCompatImageView) bindings[19],
                (AppCompatImageView) bindings[21],
                (AppCompatImageView) bindings[20],
                (TextInputEditText) bindings[8],
                (TextInputLayout) bindings[5],
                (TextInputLayout) bindings[7],
                (TextInputLayout) bindings[9],
                (TextInputEditText) bindings[10],
                (ImageView) bindings[3],
                (LinearLayoutCompat) bindings[18],
                (TextInputEditText) bindings[13],
                (RelativeLayout) bindings[11],
                (AppCompatSpinner) bindings[4],
                (TextInputLayout) bindings[12],
                (TextView) bindings[17],
                (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[14]);
        // txtTitle is a base field, so clearing its tag depends on super() having already stored
        // it.
        this.txtTitle.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        // appNameText lives on this class rather than the base, so it is reachable only through a
        // LoginBinding reference.
        this.appNameText = (TextView) bindings[1];
        this.appNameText.setTag(null);
        setRootTag(root);
        // This must stay last. It sets mDirtyFlags to 1 and requests a rebind, and the font pass
        // needs txtTitle and appNameText already assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Take and clear the flags under the lock, then act on them outside it. An invalidateAll()
        // call that
        // lands in between sets the bit again, so the next pass repeats the work rather than
        // losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the only bit invalidateAll() sets. Fonts are applied on the pass after each
        // invalidateAll() call and
        // skipped when the bit is clear.
        if ((dirtyFlags & 0x1L) != 0) {
            FontBindingAdapter.setFont(this.txtTitle, "coasterblack");
            FontBindingAdapter.setFont(this.appNameText, "splash_font");
        }
    }
}
