/*
 * Lets a signed-in user edit their profile and send the changes to the server. onCreateView
 * inflates the form, and populateFields decodes the stored userData JSON into a UserProfile, fills
 * the inputs and locks the number field. A click on the update button runs submit, which captures
 * the trimmed inputs, validates them and calls updateProfile. The reply to request 102 replaces
 * the stored user id and user JSON on success, or shows the server's message otherwise.
 */
package app.abacus.fragment2;

import android.os.Bundle;
import android.provider.Settings;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.BaseResponse;
import app.api.LoginResponse;
import app.api.UserProfile;
import app.databinding.FormBaseBinding;
import app.util.AbacusUtils;
import app.util.PreferenceHelper;

import com.google.gson.Gson;

import retrofit2.Call;

import alrivik.abacus.R;

public class UpdateProfileFragment extends Fragment implements View.OnClickListener, ApiCallback {
    public FormBaseBinding binding;
    public String email;
    public String studentName;
    public String studentStandard;
    public String schoolName;
    public String schoolAddress;
    public UserProfile user;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_profile, container, false);
        // Called before the view is returned, so the form is filled and the button wired as soon
        // as the view exists. The user field is set here because updateProfile reads it later.
        populateFields();
        return binding.getRoot();
    }

    public final void submit(){
        studentName = binding.nameInput.getText().toString().trim();
        studentStandard = binding.standardInput.getText().toString().trim();
        schoolName = binding.snameInput.getText().toString().trim();
        email = binding.emailInput.getText().toString().trim();
        schoolAddress = binding.saddressInput.getText().toString().trim();
        // Checks run in the order name, standard, school name, school address, email, and stop at
        // the first failure. Only the first failing field gets a new error on each submit.
        if(!validateStudentName()){
            return;
        }
        if(!validateStudentStandard()){
            return;
        }
        if(!validateSchoolName()){
            return;
        }
        if(!validateSchoolAddress()){
            return;
        }
        if(!validateEmail()){
            return;
        }
        updateProfile();
    }

    public final void updateProfile() {
        ApiClient apiClient = ApiClient.init(PreferenceHelper.getString(getContext(), "BaseUrl", ""));

        // The update goes through the login endpoint with the action update. The username fills
        // both the second and third arguments, and the device's ANDROID_ID is sent along with the
        // country from the stored profile and the five form values.
        Call call = apiClient.apiService.loginUser("abacus", user.getUsername(), user.getUsername(), Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID), "update", user.getCountry(), studentName,  studentStandard, schoolName, email, schoolAddress);
        apiClient.request(getContext(), call, 102, this);
    }

    public final void populateFields(){
        Gson gson = new Gson();
        // onSuccess stores userData as the Gson JSON of a UserProfile, and the inputs below are
        // filled straight from the decoded object.
        user = gson.fromJson(PreferenceHelper.getString(getActivity(), "userData", ""), UserProfile.class);
        binding.updateButton.setOnClickListener(this);
        binding.logoImage.requestFocus();
        binding.nameInput.setText(user.getName());
        binding.standardInput.setText(user.getStudentStd());
        binding.snameInput.setText(user.getSchoolName());
        binding.emailInput.setText(user.getEmail());
        binding.saddressInput.setText(user.getSchoolAddress());
        binding.numberInput.setText(user.getUsername());
        // The username is shown but disabled, because updateProfile always sends the stored
        // username rather than anything typed here.
        binding.numberInput.setEnabled(false);
    }

    public final boolean validateEmail() {
        // A blank field and a malformed address get different messages, and a passing check clears
        // any earlier error.
        if (binding.emailInput.getText().toString().trim().isEmpty()) {
            binding.emailLayout.setError("Please enter email address.");
            return false;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(binding.emailInput.getText()).matches()) {
            binding.emailLayout.setError("Enter valid email address.");
            return false;
        }

        binding.emailLayout.setError(null);
        return true;
    }

    public final boolean validateStudentName() {
        // Like the other required-field checks, blank means empty after trimming, and a pass
        // clears the field's error.
        if (binding.nameInput.getText().toString().trim().isEmpty()) {
            binding.nameLayout.setError("Please enter student name.");
            return false;
        } else {
            binding.nameLayout.setError(null);
        }
        return true;
    }

    public final boolean validateSchoolAddress() {
        if (binding.saddressInput.getText().toString().trim().isEmpty()) {
            binding.saddressLayout.setError("Please enter school address.");
            return false;
        } else {
            binding.saddressLayout.setError(null);
        }
        return true;
    }

    public final boolean validateSchoolName() {
        if (binding.snameInput.getText().toString().trim().isEmpty()) {
            binding.snameLayout.setError("Please enter school name.");
            return false;
        } else {
            binding.snameLayout.setError(null);
        }
        return true;
    }

    public final boolean validateStudentStandard() {
        if (binding.standardInput.getText().toString().trim().isEmpty()) {
            binding.standardLayout.setError("Please enter student standard.");
            return false;
        } else {
            binding.standardLayout.setError(null);
        }
        return true;
    }

    @Override
    public void onSuccess(int code, BaseResponse responseModel) {
        // Because of the instanceof check, a reply of any other type is ignored rather than
        // failing the cast.
        if (code == 102 && responseModel instanceof LoginResponse) {
            LoginResponse loginResponse = (LoginResponse) responseModel;
            // The status comparison ignores case, and a null status counts as failure, which leads
            // to the message toast.
            if ("success".equalsIgnoreCase(loginResponse.getStatus())) {
                UserProfile updatedUser = loginResponse.getData();
                //Store the data
                PreferenceHelper.putString(getContext(), "userId", updatedUser.getId());
                PreferenceHelper.putString(getContext(), "userData", new Gson().toJson(updatedUser));
                Toast.makeText(getContext(), "Profile update success", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getContext(), loginResponse.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(int requestId, Throwable error) {
        // Any request failure shows one generic message; the error itself is not shown.
        AbacusUtils.showToast(getContext(), getResources().getString(R.string.txt_something_wrong));
    }

    @Override
    public void onNoNetwork(int code) {
        AbacusUtils.showToast(getContext(),getResources().getString(R.string.no_internet_connection));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the view with id btn_login submits; any other click routed here is ignored.
            case R.id.btn_login:
                submit();
                break;
        }
    }
}
