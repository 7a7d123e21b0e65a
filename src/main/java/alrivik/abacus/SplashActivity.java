/*
 * Startup screen that reads the remote "Settings" node once from Firebase Realtime Database. It
 * saves that node's privacy policy and base URL into preferences for later screens, then after a
 * two-second delay opens the main screen or the login screen. Without network at launch it only
 * shows a toast and stays on the splash. A missing node or a cancelled read shows an error and
 * closes the activity.
 */
package alrivik.abacus;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.databinding.SplashBaseBinding;
import app.util.AbacusUtils;
import app.util.PreferenceHelper;

import java.util.HashMap;

public class SplashActivity extends AppCompatActivity {

    public SplashBaseBinding binding;

    public final void fetchRemoteSettings() {
        FirebaseDatabase.getInstance().getReference().child("Settings").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    // The node's value is cast to a map of strings, and a key missing from the
                    // node gives null for that value.
                    HashMap<String, String> allFireBaseProps = (HashMap) snapshot.getValue();
                    Log.e("SplashActivity", "onDataChange===: " + allFireBaseProps);
                    String privacyPolicy = allFireBaseProps.get("Privacy_Policy_data");
                    String baseURL = allFireBaseProps.get("BaseUrl");

                    PreferenceHelper.putString(SplashActivity.this, "Privacy_Policy_data", privacyPolicy);
                    PreferenceHelper.putString(SplashActivity.this, "BaseUrl", baseURL);
                    // Navigation is scheduled only after both values are saved, so the screens
                    // opened next can read BaseUrl.
                    scheduleNavigation();
                } else {
                    AbacusUtils.showToast(SplashActivity.this, getString(R.string.txt_something_wrong));
                    finish();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                AbacusUtils.showToast(SplashActivity.this, getString(R.string.txt_something_wrong));
                finish();
            }
        });

    }

    public final void scheduleNavigation() {
        // The no-argument Handler posts to the calling thread's looper. The 2000 ms delay keeps
        // the splash visible for two seconds after the settings arrive.
        new Handler().postDelayed(() -> navigateToNextScreen(), 2000);
    }

    /**
     * A stored non-empty userId means sign-up has already finished, so the main screen opens;
     * otherwise the login screen opens. finish() takes the splash off the back stack.
     */
    private void navigateToNextScreen() {
        final String userId = PreferenceHelper.getString(this, "userId", "");
        if (!TextUtils.isEmpty(userId)) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_LAYOUT_NO_LIMITS lets the splash layout extend under the system bars on API 19 and
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            );
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        if (AbacusUtils.isNetworkAvailable(this)) {
            fetchRemoteSettings();
        } else {
            AbacusUtils.showToast(this, getResources().getString(R.string.no_internet_connection));
        }
    }

}
