package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base for the update-profile form. It holds the update button, six input layout and edit text
 * pairs, a logo, and the footer text.
 */
public abstract class FormBaseBinding extends ViewDataBinding {



    public final TextView updateButton;

    public final TextInputLayout emailLayout;

    public final TextInputLayout nameLayout;

    public final TextInputLayout numberLayout;

    public final TextInputLayout saddressLayout;

    public final TextInputLayout snameLayout;

    public final TextInputLayout standardLayout;

    public final TextInputEditText standardInput;

    public final TextInputEditText emailInput;

    public final TextInputEditText nameInput;

    public final TextInputEditText numberInput;

    public final TextInputEditText saddressInput;

    public final TextInputEditText snameInput;

    public final ImageView logoImage;

    public final TextView footerText;





    /**
     * Layouts run in the order email, name, number, saddress, sname, standard; inputs in the order
     * standard, email, name, number, saddress, sname.
     * ProfileBaseBinding uses a different order, so argument lists cannot be copied between the
     * two.
     */
    public FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount , TextView updateButton, TextInputLayout emailLayout, TextInputLayout nameLayout, TextInputLayout numberLayout, TextInputLayout saddressLayout, TextInputLayout snameLayout, TextInputLayout standardLayout, TextInputEditText standardInput, TextInputEditText emailInput, TextInputEditText nameInput, TextInputEditText numberInput, TextInputEditText saddressInput, TextInputEditText snameInput, ImageView logoImage, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.updateButton = updateButton;
        this.emailLayout = emailLayout;
        this.nameLayout = nameLayout;
        this.numberLayout = numberLayout;
        this.saddressLayout = saddressLayout;
        this.snameLayout = snameLayout;
        this.standardLayout = standardLayout;
        this.standardInput = standardInput;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.numberInput = numberInput;
        this.saddressInput = saddressInput;
        this.snameInput = snameInput;
        this.logoImage = logoImage;
        this.footerText = footerText;
    }




}
