/*
 * Presents the app settings: five on/off switches and a three-way answer style, all read from and
 * written back through PreferenceHelper, plus a logout entry and three social media links.
 * onViewCreated first restores each control from stored values, with switches defaulting to on and
 * the style to 0. Only afterwards does it attach listeners, so the restore itself writes nothing
 * back. Switch changes and clicks are routed through this fragment by view id, while the style
 * group has its own listener. Logout asks for confirmation, clears the stored user and opens
 * LoginActivity as a fresh task.
 */
package app.abacus.fragment2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.SettingsBaseBinding;
import app.util.PreferenceHelper;

import alrivik.abacus.LoginActivity;
import alrivik.abacus.R;

public class SettingFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    public SettingsBaseBinding binding;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.soundSwitch.setChecked(PreferenceHelper.getBoolean(getActivity(), getString(R.string.abacus_sound), true));
        binding.colorfulSwitch.setChecked(PreferenceHelper.getBoolean(getActivity(), getString(R.string.abacus_colorful), true));
        binding.messageSwitch.setChecked(PreferenceHelper.getBoolean(getActivity(), getString(R.string.abacus_message), true));
        binding.numberSwitch.setChecked(PreferenceHelper.getBoolean(getActivity(), getString(R.string.abacus_number), true));
        binding.tablesSwitch.setChecked(PreferenceHelper.getBoolean(getActivity(), getString(R.string.abacus_table), true));
        // Stored style codes map 0 to step by step, 1 to final answer and 2 to formal exam. The
        // listener below uses the same mapping in reverse when saving.
        int abacusStyle = PreferenceHelper.getInt(getActivity(), getString(R.string.abacus_style), 0);
        int id = 0;
        switch (abacusStyle) {
            case 0:
                id = R.id.rbStepByStep;
                break;
            case 1:
                id = R.id.rbFinalAns;
                break;
            case 2:
                id = R.id.rbFormalExam;
                break;
        }
        // Any other stored code leaves id at 0. The null and type check then skip checking a
        // button instead of casting whatever the lookup returns.
        View v = binding.getRoot().findViewById(id);
        if (v != null && v instanceof RadioButton) {
            ((RadioButton) v).setChecked(true);
        }
        // This listener is attached after the saved button is checked, so restoring the selection
        // does not rewrite the preference.
        binding.abacusStyleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id not listed below saves style 0.
                int style = 0;
                switch (checkedId) {
                    case R.id.rbStepByStep:
                        style = 0;
                        break;
                    case R.id.rbFinalAns:
                        style = 1;
                        break;
                    case R.id.rbFormalExam:
                        style = 2;
                        break;
                }
                PreferenceHelper.putInt(getActivity(), getString(R.string.abacus_style), style);
            }
        });
        // One shared listener serves all five switches; onCheckedChanged tells them apart by view
        // id.
        binding.soundSwitch.setOnCheckedChangeListener(this);
        binding.colorfulSwitch.setOnCheckedChangeListener(this);
        binding.numberSwitch.setOnCheckedChangeListener(this);
        binding.messageSwitch.setOnCheckedChangeListener(this);
        binding.tablesSwitch.setOnCheckedChangeListener(this);
        binding.logoutText.setOnClickListener(this);
        binding.instagramIcon.setOnClickListener(this);
        binding.youtubeIcon.setOnClickListener(this);
        binding.facebookIcon.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch writes its boolean under the same string-resource key that onViewCreated
        // reads from. An id with no matching case is ignored.
        switch (buttonView.getId()) {
            case R.id.switchSound:
                PreferenceHelper.putBoolean(getActivity(), getString(R.string.abacus_sound), isChecked);
                break;
            case R.id.switchColorful:
                PreferenceHelper.putBoolean(getActivity(), getString(R.string.abacus_colorful), isChecked);
                break;
            case R.id.switchMessage:
                PreferenceHelper.putBoolean(getActivity(), getString(R.string.abacus_message), isChecked);
                break;
            case R.id.switchNumber:
                PreferenceHelper.putBoolean(getActivity(), getString(R.string.abacus_number), isChecked);
                break;
            case R.id.switchTables:
                PreferenceHelper.putBoolean(getActivity(), getString(R.string.abacus_table), isChecked);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtLogout:
                // The dialog only asks for confirmation: nothing is cleared unless the positive
                // button is pressed, and cancel just dismisses it.
                new AlertDialog.Builder(getContext(), R.style.ThemeDialog)
                        .setMessage(getString(R.string.logout_confirmation_message))
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton(R.string.yes, (dialog, which) -> {
                            onLogoutConfirmed(dialog, which);
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                break;
            case R.id.imgYoutube:
                // Each social icon opens its page with an ACTION_VIEW intent, which leaves the
                // choice of app to the system.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=exampleVideo")));
                break;
            case R.id.imgInstagram:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example.page/")));
                break;
            case R.id.imgFB:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example.page/")));
                break;
        }
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        logout();
    }

    public final void logout() {
        // Both stored user entries are overwritten with empty strings rather than removed.
        PreferenceHelper.putString(getContext(), "userId", "");
        PreferenceHelper.putString(getContext(), "userData", "");
        Intent intent = new Intent(getContext(), LoginActivity.class);
        // Together these flags start the login screen in a new task and clear the existing one, so
        // back navigation cannot return to the signed-in screens. Finishing the host activity then
        // closes it as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        requireActivity().finish();
    }
}
