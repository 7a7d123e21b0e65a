/*
 * Checks that PrivacyPolicyActivity renders whatever Privacy_Policy_data holds. Saved HTML goes
 * into the WebView as data and a saved URL is loaded as a page, and both the header back icon and
 * system back finish the activity.
 */
package alrivik.abacus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {
    private PrivacyPolicyActivity open(String saved) {
        // The preference is saved before the build because the activity reads it during setup; the
        // idle then runs the WebView loads posted to the main looper.
        PreferenceHelper.putString(RuntimeEnvironment.getApplication(), "Privacy_Policy_data", saved);
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrivacyPolicyActivity.class)).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsSavedHtmlAndBackIconCloses() {
        PrivacyPolicyActivity activity = open("<h1>Our policy</h1>");
        assertEquals("Privacy Policy", activity.binding.header.tvTitle.getText().toString());
        assertEquals("<h1>Our policy</h1>", shadowOf(activity.binding.webView).getLastLoadDataWithBaseURL().data);
        activity.binding.header.ivLeft.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadsSavedUrlAndBackCloses() {
        PrivacyPolicyActivity activity = open("http://127.0.0.1/policy");
        assertEquals("http://127.0.0.1/policy", shadowOf(activity.binding.webView).getLastLoadedUrl());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
