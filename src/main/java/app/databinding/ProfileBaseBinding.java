package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base for the profile form. It holds five input layout and edit text pairs (name, standard,
 * sname, saddress, email), a logo, the ad container, the submit text (submitButton) and the footer
 * text (footerTextView).
 */
public abstract class ProfileBaseBinding extends ViewDataBinding {



    public final LinearLayout adView;

    /**
     * submitButton and footerTextView are different views. Only submitButton receives a font in
     * ProfileBinding.
     */
    public final TextView submitButton;

    public final TextInputLayout emailLayout;

    public final TextInputLayout nameLayout;

    public final TextInputLayout saddressLayout;

    public final TextInputLayout snameLayout;

    public final TextInputLayout standardLayout;

    public final TextInputEditText standardInput;

    public final TextInputEditText emailInput;

    public final TextInputEditText nameInput;

    public final TextInputEditText saddressInput;

    public final TextInputEditText snameInput;

    public final ImageView logoImage;

    public final TextView footerTextView;





    /**
     * Parameter order decides field assignment. Layouts and inputs are grouped by type, so an
     * argument swapped within a group still compiles.
     */
    public ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount , LinearLayout adView, TextView submitButton, TextInputLayout emailLayout, TextInputLayout nameLayout, TextInputLayout saddressLayout, TextInputLayout snameLayout, TextInputLayout standardLayout, TextInputEditText standardInput, TextInputEditText emailInput, TextInputEditText nameInput, TextInputEditText saddressInput, TextInputEditText snameInput, ImageView logoImage, TextView footerTextView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.adView = adView;
        this.submitButton = submitButton;
        this.emailLayout = emailLayout;
        this.nameLayout = nameLayout;
        this.saddressLayout = saddressLayout;
        this.snameLayout = snameLayout;
        this.standardLayout = standardLayout;
        this.standardInput = standardInput;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.saddressInput = saddressInput;
        this.snameInput = snameInput;
        this.logoImage = logoImage;
        this.footerTextView = footerTextView;
    }




}
