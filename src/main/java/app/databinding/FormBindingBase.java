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
 * Holds the form's views: text inputs with their layouts and clear icons, a checkbox, a spinner,
 * and title, submit, error and info texts.
 */
public abstract class FormBindingBase extends ViewDataBinding {
  public final LinearLayout rootForm;

  public final TextView txtTitle;

  public final AppCompatCheckBox chkAgree;

  public final TextInputEditText etName;

  public final AppCompatImageView ivClearName;

  public final AppCompatImageView ivClearEmail;

  public final AppCompatImageView ivClearPhone;

  public final TextInputEditText etEmail;

  public final TextInputLayout tilName;

  public final TextInputLayout tilEmail;

  public final TextInputLayout tilPhone;

  public final TextInputEditText etPhone;

  public final ImageView ivAvatar;

  public final LinearLayoutCompat llSpinner;

  public final TextInputEditText etNote;

  public final RelativeLayout relRoot;

  public final AppCompatSpinner spinnerType;

  public final TextInputLayout tilNote;

  public final TextView txtSubmit;

  public final AppCompatTextView txtError;

  public final AppCompatTextView txtInfo;

  /**
   * The parameter order is the contract with the subclass. Neighbours of the same type (four
   * TextInputEditText, four TextInputLayout, three AppCompatImageView) would compile if swapped
   * but bind the wrong views.
   */
  public FormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootForm, TextView txtTitle, AppCompatCheckBox chkAgree, TextInputEditText etName,
      AppCompatImageView ivClearName, AppCompatImageView ivClearEmail,
      AppCompatImageView ivClearPhone, TextInputEditText etEmail, TextInputLayout tilName,
      TextInputLayout tilEmail, TextInputLayout tilPhone, TextInputEditText etPhone,
      ImageView ivAvatar, LinearLayoutCompat llSpinner, TextInputEditText etNote,
      RelativeLayout relRoot, AppCompatSpinner spinnerType, TextInputLayout tilNote,
      TextView txtSubmit, AppCompatTextView txtError, AppCompatTextView txtInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootForm = rootForm;
    this.txtTitle = txtTitle;
    this.chkAgree = chkAgree;
    this.etName = etName;
    this.ivClearName = ivClearName;
    this.ivClearEmail = ivClearEmail;
    this.ivClearPhone = ivClearPhone;
    this.etEmail = etEmail;
    this.tilName = tilName;
    this.tilEmail = tilEmail;
    this.tilPhone = tilPhone;
    this.etPhone = etPhone;
    this.ivAvatar = ivAvatar;
    this.llSpinner = llSpinner;
    this.etNote = etNote;
    this.relRoot = relRoot;
    this.spinnerType = spinnerType;
    this.tilNote = tilNote;
    this.txtSubmit = txtSubmit;
    this.txtError = txtError;
    this.txtInfo = txtInfo;
  }
}
