/*
 * Carries typed view references for a login form, stored once as final fields by the constructor
 * and read directly by whatever drives the form. It extends ViewDataBinding but adds no binding
 * logic of its own: a subclass must supply the root, the local-field count and every view. Dirty
 * bits, rebinding and any view updates belong to that subclass.
 */
package app.databinding;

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
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the login form's views: the country spinner, the text inputs with their layouts (the
 * country code, email and OTP ones stay hidden), the agree checkbox, the privacy-policy, submit
 * and resend texts, the logo, and the social icons in the footer.
 */
public abstract class FormBindingBase extends ViewDataBinding {
  public final LinearLayout adView;

  public final TextView txtTitle;

  public final AppCompatCheckBox chkAgree;

  public final TextInputEditText etCountryCode;

  public final AppCompatImageView facebookIcon;

  public final AppCompatImageView instagramIcon;

  public final AppCompatImageView youtubeIcon;

  public final TextInputEditText etEmail;

  /**
   * Both each TextInputLayout and its TextInputEditText are kept: Material shows hints and errors
   * on the layout, while the entered text is read from the edit text.
   */
  public final TextInputLayout tilCountryCode;

  public final TextInputLayout tilEmail;

  public final TextInputLayout tilPhone;

  public final TextInputEditText etPhone;

  public final ImageView ivLogo;

  public final LinearLayoutCompat footerLayout;

  public final TextInputEditText etOtp;

  public final RelativeLayout relOtp;

  public final AppCompatSpinner spinnerCountry;

  public final TextInputLayout tilOtp;

  public final TextView txtSubmit;

  public final AppCompatTextView txtPrivacyPolicy;

  public final AppCompatTextView txtResend;

  /**
   * Takes twenty-one views in the same order as the field declarations. The super call must come
   * first; each argument is then stored without checks, so a null view fails only when its field
   * is first used.
   */
  public FormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adView, TextView txtTitle, AppCompatCheckBox chkAgree, TextInputEditText etCountryCode,
      AppCompatImageView facebookIcon, AppCompatImageView instagramIcon,
      AppCompatImageView youtubeIcon, TextInputEditText etEmail, TextInputLayout tilCountryCode,
      TextInputLayout tilEmail, TextInputLayout tilPhone, TextInputEditText etPhone,
      ImageView ivLogo, LinearLayoutCompat footerLayout, TextInputEditText etOtp,
      RelativeLayout relOtp, AppCompatSpinner spinnerCountry, TextInputLayout tilOtp,
      TextView txtSubmit, AppCompatTextView txtPrivacyPolicy, AppCompatTextView txtResend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.txtTitle = txtTitle;
    this.chkAgree = chkAgree;
    this.etCountryCode = etCountryCode;
    this.facebookIcon = facebookIcon;
    this.instagramIcon = instagramIcon;
    this.youtubeIcon = youtubeIcon;
    this.etEmail = etEmail;
    this.tilCountryCode = tilCountryCode;
    this.tilEmail = tilEmail;
    this.tilPhone = tilPhone;
    this.etPhone = etPhone;
    this.ivLogo = ivLogo;
    this.footerLayout = footerLayout;
    this.etOtp = etOtp;
    this.relOtp = relOtp;
    this.spinnerCountry = spinnerCountry;
    this.tilOtp = tilOtp;
    this.txtSubmit = txtSubmit;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtResend = txtResend;
  }
}
