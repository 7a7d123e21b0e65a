/*
 * Collects student details, prefilled from the launching intent's extras, and registers them with
 * the server. submitForm copies the trimmed inputs into fields, validates them in order, and only
 * then calls registerStudent. registerStudent sends the details with the phone number, type,
 * country and device id as request 102. A successful reply stores the user id and the profile as
 * JSON in preferences and opens the main screen; other replies and failures show a toast.
 */
package alrivik.abacus;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.BaseResponse;
import app.api.LoginResponse;
import app.api.UserProfile;
import app.databinding.ProfileBaseBinding;
import app.util.AbacusUtils;
import app.util.PreferenceHelper;

public class StudentInfoActivity extends AppCompatActivity implements View.OnClickListener, ApiCallback {

    /**
     * Set only by submitForm just before validation, and read by registerStudent, so they always
     * hold the last submitted values.
     */
    public String studentName, studentStandard, schoolName, email, schoolAddress;
    public ProfileBaseBinding binding;

    public final void registerStudent() {
        ApiClient apiClient = ApiClient.init(
                PreferenceHelper.getString(this, "BaseUrl", "")
        );
        // ANDROID_ID identifies the device to the server, and the "number" extra fills two
        // parameters of loginUser.
        String deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        apiClient.request(this,
                apiClient.apiService.loginUser("abacus", getIntent().getStringExtra("number"), getIntent().getStringExtra("number"),
                        deviceId, getIntent().getStringExtra("type"), getIntent().getStringExtra("country"),
                        studentName, studentStandard, schoolName, email, schoolAddress), 102, this);
    }

    public final void submitForm() {
         studentName = binding.nameInput.getText().toString().trim();
         studentStandard = binding.standardInput.getText().toString().trim();
         schoolName = binding.snameInput.getText().toString().trim();
         email = binding.emailInput.getText().toString().trim();
         schoolAddress = binding.saddressInput.getText().toString().trim();
        // The validators run in the order name, standard, school, address and stop at the first
        // failure. For example, a name of "  " trims to empty, so the name layout shows its error
        // and the later fields are neither checked nor cleared.
        if (!validateName()) {
            return;
        }
        if (!validateStandard()) {
            return;
        }
        if (!validateSchool()) {
            return;
        }
        if (!validateAddress()) {
            return;
        }
        registerStudent();
    }

    public final void populateFields() {
        binding.submitButton.setOnClickListener(this);
        // Focusing the logo means no input field holds focus when the screen opens.
        binding.logoImage.requestFocus();
        binding.nameInput.setText(getIntent().getStringExtra("studentName"));
        binding.standardInput.setText(getIntent().getStringExtra("studentStd"));
        binding.snameInput.setText(getIntent().getStringExtra("schoolName"));
        binding.emailInput.setText(getIntent().getStringExtra("email"));
        binding.saddressInput.setText(getIntent().getStringExtra("schoolAddress"));
        // A non-empty email extra locks the email field, so the email that is sent is the one
        // passed in.
        if (!getIntent().getStringExtra("email").isEmpty()) {
            binding.emailInput.setEnabled(false);
        }
    }

    /**
     * Opens the main screen as a new task and closes this one.
     */
    public final void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Each validator sets its layout's error when the trimmed text is empty and clears it with
     * null otherwise, so a corrected field loses its old message on the next submit.
     */
    public final boolean validateName() {
        if (binding.nameInput.getText().toString().trim().isEmpty()) {
            binding.nameLayout.setError("Please enter student name.");
            return false;
        }
        binding.nameLayout.setError(null);
        return true;
    }

    public final boolean validateAddress() {
        if (binding.saddressInput.getText().toString().trim().isEmpty()) {
            binding.saddressLayout.setError("Please enter school address.");
            return false;
        }
        binding.saddressLayout.setError(null);
        return true;
    }

    public final boolean validateSchool() {
        if (binding.snameInput.getText().toString().trim().isEmpty()) {
            binding.snameLayout.setError("Please enter school name.");
            return false;
        }
        binding.snameLayout.setError(null);
        return true;
    }



    public final boolean validateStandard() {
        if (binding.standardInput.getText().toString().trim().isEmpty()) {
            binding.standardLayout.setError("Please enter student standard.");
            return false;
        }
        binding.standardLayout.setError(null);
        return true;
    }


    @Override
    public void onFailure(int id, Throwable error) {
        // Failures and offline results show a toast for any request id and leave the form as it
        // is, so the user can submit again.
        AbacusUtils.showToast(this, getResources().getString(R.string.txt_something_wrong));
    }

    @Override
    public void onNoNetwork(int id) {
        AbacusUtils.showToast(this, getResources().getString(R.string.no_internet_connection));
    }

    /**
     * Handles view clicks for views in this Activity
     *
     * @param view - View that was clicked.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only a view with the id btn_login submits the form, and other clicks are ignored.
            case R.id.btn_login:
                submitForm();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_student_info);
        populateFields();

    }

    @Override
    public void onSuccess(int id, BaseResponse response) {
        // Only request 102 with a LoginResponse is handled. A "success" status in any letter case
        // saves the session and leaves, and any other status shows the server's message.
        if (id == 102) {
            if (response instanceof LoginResponse) {
                LoginResponse loginResponse = (LoginResponse) response;
                if ("success".equalsIgnoreCase(loginResponse.getStatus())) {
                    UserProfile userProfile = loginResponse.getData();
                    // This userId is what the splash screen later checks to skip login, and what
                    // the page list screen sends with its requests.
                    PreferenceHelper.putString(this, "userId", userProfile.getId());
                    PreferenceHelper.putString(this, "userData", new Gson().toJson(userProfile));
                    goToMain();
                } else {
                    Toast.makeText(this, loginResponse.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
