/*
 * Holds typed references to the fifteen controls of the settings layout: three social icons, a
 * footer, three radio buttons, a radio group, five switches and two action texts. A subclass
 * locates the views and passes them to the constructor. The constructor initialises
 * ViewDataBinding and then stores each view in a final field, so the references stay fixed for the
 * life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBaseBinding extends ViewDataBinding {



    public final AppCompatImageView facebookIcon;

    public final AppCompatImageView instagramIcon;

    public final AppCompatImageView youtubeIcon;

    public final LinearLayoutCompat footerLayout;

    public final RadioButton finalAnswerRadio;

    public final RadioButton formalExamRadio;

    public final RadioButton stepByStepRadio;

    public final RadioGroup abacusStyleGroup;

    public final SwitchCompat colorfulSwitch;

    public final SwitchCompat messageSwitch;

    public final SwitchCompat numberSwitch;

    public final SwitchCompat soundSwitch;

    public final SwitchCompat tablesSwitch;

    public final TextView logoutText;

    public final TextView resetScoreText;





    /**
     * Arguments are grouped by view type in the order image, linear layout, radio button, radio
     * group, switch, text, and are alphabetical by name within a group, so the sound switch is the
     * fourth of five switch arguments, not the first.
     */
    public SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount , AppCompatImageView facebookIcon, AppCompatImageView instagramIcon, AppCompatImageView youtubeIcon, LinearLayoutCompat footerLayout, RadioButton finalAnswerRadio, RadioButton formalExamRadio, RadioButton stepByStepRadio, RadioGroup abacusStyleGroup, SwitchCompat colorfulSwitch, SwitchCompat messageSwitch, SwitchCompat numberSwitch, SwitchCompat soundSwitch, SwitchCompat tablesSwitch, TextView logoutText, TextView resetScoreText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.facebookIcon = facebookIcon;
        this.instagramIcon = instagramIcon;
        this.youtubeIcon = youtubeIcon;
        this.footerLayout = footerLayout;
        this.finalAnswerRadio = finalAnswerRadio;
        this.formalExamRadio = formalExamRadio;
        this.stepByStepRadio = stepByStepRadio;
        this.abacusStyleGroup = abacusStyleGroup;
        this.colorfulSwitch = colorfulSwitch;
        this.messageSwitch = messageSwitch;
        this.numberSwitch = numberSwitch;
        this.soundSwitch = soundSwitch;
        this.tablesSwitch = tablesSwitch;
        this.logoutText = logoutText;
        this.resetScoreText = resetScoreText;
    }




}
