package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base for the update-profile form. It holds the update button (titleText), six input layout and
 * edit text pairs ending with extra, a logo, and the footer text.
 */
public abstract class FormBaseBinding extends ViewDataBinding {



    public final TextView titleText;

    public final TextInputLayout nameLayout;

    public final TextInputLayout emailLayout;

    public final TextInputLayout saddressLayout;

    public final TextInputLayout snameLayout;

    public final TextInputLayout standardLayout;

    public final TextInputLayout extraLayout;

    public final TextInputEditText nameInput;

    public final TextInputEditText emailInput;

    public final TextInputEditText saddressInput;

    public final TextInputEditText snameInput;

    public final TextInputEditText standardInput;

    public final TextInputEditText extraInput;

    public final ImageView logoImage;

    public final TextView footerText;





    /**
     * Layouts and inputs each run in the order name, email, saddress, sname, standard, extra.
     * ProfileBaseBinding uses a different order, so argument lists cannot be copied between the
     * two.
     */
    public FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount , TextView titleText, TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout saddressLayout, TextInputLayout snameLayout, TextInputLayout standardLayout, TextInputLayout extraLayout, TextInputEditText nameInput, TextInputEditText emailInput, TextInputEditText saddressInput, TextInputEditText snameInput, TextInputEditText standardInput, TextInputEditText extraInput, ImageView logoImage, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleText = titleText;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.saddressLayout = saddressLayout;
        this.snameLayout = snameLayout;
        this.standardLayout = standardLayout;
        this.extraLayout = extraLayout;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.saddressInput = saddressInput;
        this.snameInput = snameInput;
        this.standardInput = standardInput;
        this.extraInput = extraInput;
        this.logoImage = logoImage;
        this.footerText = footerText;
    }




}
