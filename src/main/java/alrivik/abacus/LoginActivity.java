/*
 * Signs a user in by phone number and sends them on according to how complete the server's profile
 * is. onCreate sets the layout and fills the country spinner. onClick hands the
 * txt_forgot_password id to submitForm, which checks the phone field and the agreement box and
 * keeps the number and country in fields. loginUser then sends the request under id 102. onSuccess
 * sends an incomplete profile to StudentInfoActivity; for a complete one it stores the user in
 * preferences and opens MainActivity as a fresh task, while failures and a lost network only show
 * a toast.
 */
package alrivik.abacus;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.BaseResponse;
import app.api.LoginResponse;
import app.api.UserProfile;
import app.databinding.FormBindingBase;
import app.util.AbacusUtils;
import app.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Login by phone number. A user whose profile is complete goes straight to the main screen, any
 * other user fills the registration form first.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, ApiCallback {

    /**
     * Set by submitForm and read later by loginUser and goToStudentInfo, so the registration form
     * gets the values that were sent; country holds a display name such as "India", not a code.
     */
    public String number, country;
    public FormBindingBase binding;

    /**
     * Username and password are both the number, as in the registration and update requests.
     * The profile fields are left out (null), so the server keeps what it has.
     */
    public final void loginUser() {
        // The base URL is read from the BaseUrl preference on every login, so a changed value
        // applies to the next request.
        ApiClient apiClient = ApiClient.init(
                PreferenceHelper.getString(this, "BaseUrl", "")
        );
        String deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Request id 102 is the one onSuccess checks; responses under any other id are ignored
        // there.
        apiClient.request(this,
                apiClient.apiService.loginUser("abacus", number, number, deviceId, "login", country,
                        null, null, null, null, null), 102, this);
    }

    public final void submitForm() {
        // Trimmed, so "  98765 " becomes "98765" and a field of only spaces counts as empty.
        number = binding.etPhone.getText().toString().trim();
        country = binding.spinnerCountry.getSelectedItem().toString();
        // The phone is checked before the agreement box, so the agreement toast appears only once
        // a number is entered; each early return sends no request.
        if (number.isEmpty()) {
            binding.tilPhone.setError("Please enter mobile number.");
            return;
        }
        binding.tilPhone.setError(null);
        if (!binding.chkAgree.isChecked()) {
            AbacusUtils.showToast(this, "Please agree to the privacy policy.");
            return;
        }
        loginUser();
    }

    public final void populateCountries() {
        List<String> countries = new ArrayList<>();
        // Every ISO 3166 two-letter code becomes its country name in the default locale.
        for (String code : Locale.getISOCountries()) {
            countries.add(new Locale("", code).getDisplayCountry());
        }
        // Plain String order compares UTF-16 code units, so a name starting with "Å" lands after
        // every name starting with "Z".
        Collections.sort(countries);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, countries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerCountry.setAdapter(adapter);
    }

    /**
     * The registration form reads these extras; "email" must not be null there.
     */
    public final void goToStudentInfo(UserProfile userProfile) {
        // This screen is not finished, so Back from the registration form returns to login.
        Intent intent = new Intent(this, StudentInfoActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("type", "register");
        intent.putExtra("country", country);
        intent.putExtra("studentName", userProfile.getName());
        intent.putExtra("studentStd", userProfile.getStudentStd());
        intent.putExtra("schoolName", userProfile.getSchoolName());
        intent.putExtra("email", userProfile.getEmail() == null ? "" : userProfile.getEmail());
        intent.putExtra("schoolAddress", userProfile.getSchoolAddress());
        startActivity(intent);
    }

    public final void goToMain() {
        // CLEAR_TASK together with NEW_TASK starts MainActivity in a fresh task with nothing below
        // it, so Back cannot return to login; finish() also ends this instance.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFailure(int id, Throwable error) {
        // The id is not checked, so every failed request shows the same message.
        AbacusUtils.showToast(this, getResources().getString(R.string.txt_something_wrong));
    }

    @Override
    public void onNoNetwork(int id) {
        AbacusUtils.showToast(this, getResources().getString(R.string.no_internet_connection));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_forgot_password:
                submitForm();
                break;
            case R.id.txt_pp:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before populateCountries, which fills binding.spinnerCountry.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        populateCountries();
        binding.txtSubmit.setOnClickListener(this);
        binding.txtPrivacyPolicy.setOnClickListener(this);
    }

    /**
     * A profile is complete when the fields the registration form requires are all filled.
     */
    @Override
    public void onSuccess(int id, BaseResponse response) {
        // Responses under other ids, or of a type other than LoginResponse, are dropped without
        // any message.
        if (id == 102) {
            if (response instanceof LoginResponse) {
                LoginResponse loginResponse = (LoginResponse) response;
                // equalsIgnoreCase lets "SUCCESS" pass too; any other status shows the server's
                // message as a long toast.
                if ("success".equalsIgnoreCase(loginResponse.getStatus())) {
                    UserProfile userProfile = loginResponse.getData();
                    // Email is not among the checked fields, so a profile without one still counts
                    // as complete.
                    if (TextUtils.isEmpty(userProfile.getName()) || TextUtils.isEmpty(userProfile.getStudentStd())
                            || TextUtils.isEmpty(userProfile.getSchoolName()) || TextUtils.isEmpty(userProfile.getSchoolAddress())) {
                        goToStudentInfo(userProfile);
                    } else {
                        // The user id and the profile as Gson JSON are written before goToMain is
                        // called.
                        PreferenceHelper.putString(this, "userId", userProfile.getId());
                        PreferenceHelper.putString(this, "userData", new Gson().toJson(userProfile));
                        goToMain();
                    }
                } else {
                    Toast.makeText(this, loginResponse.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
