/*
 * Drives the login screen with a phone number and follows where it leads, using TabsBase for
 * server calls (call), the queue of started activities (nextStarted) and a logged-in start state
 * (loggedIn). A number without a full profile leads to the student form, which is filled one field
 * at a time until it registers the user and opens Main. A known number opens Main directly.
 * Preferences and the server record are read afterwards to confirm what was stored.
 */
package alrivik.abacus;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.FormBindingBase;
import app.databinding.ProfileBaseBinding;
import app.util.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends TabsBase {
    final Context context = RuntimeEnvironment.getApplication();

    LoginActivity login(String number) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FormBindingBase b = login.binding;
        // The country is picked by finding "India" in the spinner's adapter, so the test does not
        // depend on the list order. The agreement box is ticked before submitting.
        b.spinnerCountry.setSelection(((ArrayAdapter<String>) b.spinnerCountry.getAdapter()).getPosition("India"));
        b.etPhone.setText(number);
        b.chkAgree.setChecked(true);
        b.txtSubmit.performClick();
        return login;
    }

    /** A number with no profile yet gets the registration form, which registers it. */
    @Test public void newUserRegistersAndOpensMain() throws Exception {
        // This call gives the server a record for the number that carries the email address the
        // form later shows, locked.
        call("user/login", "username", "5550002", "password", "5550002", "type", "login", "email", "ravi@example.com");
        login("5550002");
        Intent form = nextStarted();
        assertEquals(StudentInfoActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("5550002", form.getStringExtra("number"));
        assertEquals("India", form.getStringExtra("country"));

        ProfileBaseBinding b = Robolectric.buildActivity(StudentInfoActivity.class, form).setup().get().binding;
        assertEquals("ravi@example.com", b.emailInput.getText().toString());
        assertFalse(b.emailInput.isEnabled());
        // Each submit reports only the first empty field in form order: name, standard, school
        // name, then school address. One more field is filled before each round.
        b.submitButton.performClick();
        assertEquals("Please enter student name.", b.nameLayout.getError());
        b.nameInput.setText("Ravi");
        b.submitButton.performClick();
        assertEquals("Please enter student standard.", b.standardLayout.getError());
        b.standardInput.setText("4");
        b.submitButton.performClick();
        assertEquals("Please enter school name.", b.snameLayout.getError());
        b.snameInput.setText("Hill School");
        b.submitButton.performClick();
        assertEquals("Please enter school address.", b.saddressLayout.getError());
        b.saddressInput.setText("Lake Road");
        b.submitButton.performClick();

        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // CLEAR_TASK means Main replaces the whole back stack instead of opening on top of the
        // form.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("1", PreferenceHelper.getString(context, "userId", ""));
        assertTrue(PreferenceHelper.getString(context, "userData", "").contains("\"Name\":\"Ravi\""));
        // A fresh login call shows that the school name reached the server record, not just the
        // local preferences.
        assertEquals("Hill School", call("user/login", "username", "5550002", "password", "5550002", "type", "login")
                .getAsJsonObject("data").get("school_name").getAsString());
    }

    /** A number whose profile is complete goes straight to Main. */
    @Test public void knownUserOpensMain() throws Exception {
        loggedIn();
        // userId is blanked so that the "1" read afterwards must have come from this login.
        PreferenceHelper.putString(context, "userId", "");
        LoginActivity login = login("5550001");
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("1", PreferenceHelper.getString(context, "userId", ""));
    }
}
