/*
 * Opens MainActivity as a logged-in user and walks its tabs, header actions and the fragment
 * behind each tab. shown() idles the main looper before looking up main_container, because tab
 * clicks commit fragment transactions asynchronously. grid() then waits until the fragment's
 * RecyclerView has bound rows, since level and page lists load from the server. Progress is
 * changed through TabsBase.call between steps, and clicking a tab again rebuilds its fragment so
 * the new state is read. Preferences confirm what each screen saves.
 */
package alrivik.abacus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.abacus.fragment2.*;
import app.databinding.LockItemBindingBase;
import app.databinding.MainBaseBinding;
import app.util.PreferenceHelper;

import androidx.databinding.DataBindingUtil;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends TabsBase {
    final Context context = RuntimeEnvironment.getApplication();
    MainActivity main;
    MainBaseBinding b;

    @Before public void openMain() throws Exception {
        // loggedIn runs before the activity is built so that Main starts with a stored user and
        // profile.
        loggedIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        b = main.binding;
    }

    Fragment shown() {
        shadowOf(getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    RecyclerView grid(Fragment f) throws InterruptedException {
        // Some fragments use a RecyclerView as their whole view, while others hold one under
        // rvGrid; both cases are accepted.
        RecyclerView rv = f.getView() instanceof RecyclerView ? (RecyclerView) f.getView() : f.getView().findViewById(R.id.rvGrid);
        // Rows are bound only after the list data arrives, so the test waits for children instead
        // of using a fixed delay.
        await(() -> rv.getChildCount() > 0);
        return rv;
    }

    /** Header, banner, Home first, each tab highlighted with its fragment. */
    @Test public void headerBannerAndTabs() throws Exception {
        assertEquals("HelpLine", b.header.tvRight.getText().toString());
        // The banner container holds exactly one child once Main is set up.
        assertEquals(1, b.adsContainer.getChildCount());
        assertTrue(shown() instanceof HomeFragment);
        assertTrue(b.homeLabel.isSelected() && b.homeIcon.isSelected());
        // Each row pairs a tab's clickable layout with its label and icon, which must both become
        // selected, and with the fragment class that tab must show.
        Object[][] tabs = {{b.profileLayout, b.profileLabel, b.profileIcon, UpdateProfileFragment.class},
                {b.countingLayout, b.countingLabel, b.countingIcon, CountingFragment.class},
                {b.introLayout, b.introLabel, b.introIcon, IntroFragment.class},
                {b.achieveLayout, b.achieveLabel, b.achieveIcon, AchievementFragment.class},
                {b.settingLayout, b.settingLabel, b.settingIcon, SettingFragment.class},
                {b.tutorialLayout, b.tutorialLabel, b.tutorialIcon, TutorialFragment.class},
                {b.aboutLayout, b.aboutLabel, b.aboutIcon, AboutFragment.class}};
        for (Object[] tab : tabs) {
            ((android.view.View) tab[0]).performClick();
            assertTrue(((android.view.View) tab[1]).isSelected() && ((android.view.View) tab[2]).isSelected());
            assertFalse(b.homeLabel.isSelected());
            // shown() idles first so that the clicked tab's fragment has replaced the previous
            // one.
            assertEquals(tab[3], shown().getClass());
        }
        b.header.ivLeft.performClick();
        assertEquals(AbacusFullActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With activity checking on, an intent that nothing can resolve fails to start, and the
        // HelpLine handler turns that failure into the "not installed" toast.
        shadowOf(main.getApplication()).checkActivities(true);
        b.header.tvRight.performClick();
        assertEquals("Whatsapp is not installed", ShadowToast.getTextOfLatestToast());
        ResolveInfo whatsApp = new ResolveInfo();
        whatsApp.activityInfo = new ActivityInfo();
        whatsApp.activityInfo.packageName = "com.whatsapp";
        whatsApp.activityInfo.name = "com.whatsapp.Main";
        // This intent must match the one the app builds, in action, data and package, for the
        // package manager to resolve it. The same click then starts it.
        Intent chat = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://api.whatsapp.com/send?phone=910000000000")).setPackage("com.whatsapp");
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(chat, whatsApp);
        b.header.tvRight.performClick();
        assertEquals("com.whatsapp", nextStarted().getPackage());
    }

    /** Levels in seven columns; done, open and locked; the open one opens its pages. */
    @Test public void homeLevels() throws Exception {
        RecyclerView rv = grid(shown());
        // There are seven columns per row and three levels for this user.
        assertEquals(7, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(3, rv.getAdapter().getItemCount());
        rv.getChildAt(0).performClick();
        Intent pages = nextStarted();
        assertEquals(PageListActivity.class.getName(), pages.getComponent().getClassName());
        // The first level's id "1" travels as a string extra, and its list position 0 is saved
        // under Level_Position.
        assertEquals("1", pages.getStringExtra("levelId"));
        assertEquals(0, PreferenceHelper.getInt(context, "Level_Position", -5));

        // Marking pages 1 and 2 done on the server makes level 1 done and level 2 open. Clicking
        // Home again rebuilds the fragment so it loads this progress.
        call("page/update-user-status&pageid=1&userid=1");
        call("page/update-user-status&pageid=2&userid=1");
        b.homeLayout.performClick();
        rv = grid(shown());
        LockItemBindingBase done = DataBindingUtil.bind(rv.getChildAt(0));
        LockItemBindingBase open = DataBindingUtil.bind(rv.getChildAt(1));
        // Children follow adapter order here: done, open, locked.
        LockItemBindingBase locked = DataBindingUtil.bind(rv.getChildAt(2));
        assertEquals(context.getColor(R.color.level_done), done.txtTitle.getCurrentTextColor());
        assertEquals(context.getColor(R.color.level_open), open.txtTitle.getCurrentTextColor());
        assertEquals(context.getColor(R.color.level_lock), locked.txtTitle.getCurrentTextColor());
        assertEquals(android.view.View.GONE, open.imgLock.getVisibility());
        assertEquals("3", locked.txtSubtitle.getText().toString());
        rv.getChildAt(0).performClick();
        assertEquals(context.getString(R.string.level_completed), ShadowToast.getTextOfLatestToast());
        // Tapping the locked level starts nothing, so the next started intent checked below comes
        // from the open level.
        rv.getChildAt(2).performClick();
        rv.getChildAt(1).performClick();
        assertEquals("2", nextStarted().getStringExtra("levelId"));
        // After opening the second level, the saved position reads -1 rather than its index 1.
        assertEquals(-1, PreferenceHelper.getInt(context, "Level_Position", -5));
    }

    /** With every level done, every level shows as done and says so when tapped. */
    @Test public void allLevelsDone() throws Exception {
        // Marking pages 1 to 10 done completes all three levels.
        for (int page = 1; page <= 10; page++) call("page/update-user-status&pageid=" + page + "&userid=1");
        b.homeLayout.performClick();
        RecyclerView rv = grid(shown());
        for (int i = 0; i < 3; i++) {
            LockItemBindingBase level = DataBindingUtil.bind(rv.getChildAt(i));
            assertEquals(context.getColor(R.color.level_done), level.txtTitle.getCurrentTextColor());
        }
        // Even the last level shows the completed toast instead of opening its pages.
        rv.getChildAt(2).performClick();
        assertEquals(context.getString(R.string.level_completed), ShadowToast.getTextOfLatestToast());
    }

    /** One row per level, with stars once achieved. */
    @Test public void achievements() throws Exception {
        // After pages 1 and 2 are done, the first level shows three stars and the title Toddler,
        // while the unfinished second level shows none.
        call("page/update-user-status&pageid=1&userid=1");
        call("page/update-user-status&pageid=2&userid=1");
        b.achieveLayout.performClick();
        RecyclerView rv = grid(shown());
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Toddler", ((TextView) rv.getChildAt(0).findViewById(R.id.txtDetail)).getText().toString());
        assertEquals(3f, ((RatingBar) rv.getChildAt(0).findViewById(R.id.ratingBar)).getRating(), 0);
        assertEquals(0f, ((RatingBar) rv.getChildAt(1).findViewById(R.id.ratingBar)).getRating(), 0);
    }

    /** The counting card opens counting practice. */
    @Test public void countingCard() throws Exception {
        // The counting card opens AbacusDetailActivity in counting mode through the isCounting
        // extra.
        b.countingLayout.performClick();
        ((CountingFragment) shown()).binding.cardRoot.performClick();
        Intent quiz = nextStarted();
        assertEquals(AbacusDetailActivity.class.getName(), quiz.getComponent().getClassName());
        assertTrue(quiz.getBooleanExtra("isCounting", false));
    }

    /** The saved profile in the form; errors per field; a valid form updates it. */
    @Test public void profileUpdate() throws Exception {
        b.profileLayout.performClick();
        app.databinding.FormBaseBinding f = ((UpdateProfileFragment) shown()).binding;
        // The form is filled from the saved profile; the number is shown but cannot be edited.
        assertEquals("Asha", f.nameInput.getText().toString());
        assertEquals("5550001", f.numberInput.getText().toString());
        assertFalse(f.numberInput.isEnabled());
        Object[][] fields = {{f.nameInput, f.nameLayout, "Please enter student name."},
                {f.standardInput, f.standardLayout, "Please enter student standard."},
                {f.snameInput, f.snameLayout, "Please enter school name."},
                {f.saddressInput, f.saddressLayout, "Please enter school address."},
                {f.emailInput, f.emailLayout, "Please enter email address."}};
        // Each field is blanked alone and restored before the next one, so every error belongs to
        // the field just emptied. Email is checked here for emptiness and below for its format.
        for (Object[] field : fields) {
            TextView input = (TextView) field[0];
            CharSequence kept = input.getText().toString();
            input.setText("");
            f.updateButton.performClick();
            assertEquals(field[2], ((com.google.android.material.textfield.TextInputLayout) field[1]).getError());
            input.setText(kept);
        }
        // A value without @ fails the format check with a different message from the empty-field
        // one.
        f.emailInput.setText("asha.example.com");
        f.updateButton.performClick();
        assertEquals("Enter valid email address.", f.emailLayout.getError());
        f.emailInput.setText("asha@school.org");
        f.nameInput.setText("Asha K");
        f.updateButton.performClick();
        // The update reaches the server asynchronously, so the test waits for the success toast
        // before reading preferences.
        await(() -> "Profile update success".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(PreferenceHelper.getString(context, "userData", "").contains("\"Name\":\"Asha K\""));
        // The server record shows the new email, which confirms the update was sent and not only
        // saved locally.
        assertEquals("asha@school.org", call("user/login", "username", "5550001", "password", "5550001", "type", "login")
                .getAsJsonObject("data").get("email").getAsString());
    }

    /** Switches and style saved and shown again; logout; social pages. */
    @Test public void settings() throws Exception {
        b.settingLayout.performClick();
        app.databinding.SettingsBaseBinding s = ((SettingFragment) shown()).binding;
        // keys[i] is the preference that switches[i] writes; all five switches start on.
        String[] keys = {"abacus_sound", "abacus_number", "abacus_message", "abacus_colorful", "abacus_table"};
        androidx.appcompat.widget.SwitchCompat[] switches = {s.soundSwitch, s.numberSwitch, s.messageSwitch, s.colorfulSwitch, s.tablesSwitch};
        for (int i = 0; i < keys.length; i++) {
            assertTrue(switches[i].isChecked());
            switches[i].performClick();
            // The default of true means a false read proves the switch stored false.
            assertFalse(PreferenceHelper.getBoolean(context, keys[i], true));
        }
        s.formalExamRadio.performClick();
        // The formal exam style is saved as 2 under abacus_style.
        assertEquals(2, PreferenceHelper.getInt(context, "abacus_style", 0));
        // Leaving the tab and returning rebuilds the settings fragment, so its switches and radio
        // are read back from preferences.
        b.homeLayout.performClick();
        b.settingLayout.performClick();
        s = ((SettingFragment) shown()).binding;
        assertFalse(s.soundSwitch.isChecked() || s.numberSwitch.isChecked() || s.messageSwitch.isChecked()
                || s.colorfulSwitch.isChecked() || s.tablesSwitch.isChecked());
        assertTrue(s.formalExamRadio.isChecked());

        // Each social icon starts a view intent for its site's web address.
        s.youtubeIcon.performClick();
        assertTrue(nextStarted().getDataString().startsWith("https://www.youtube.com/"));
        s.instagramIcon.performClick();
        assertTrue(nextStarted().getDataString().startsWith("https://www.instagram.com/"));
        s.facebookIcon.performClick();
        assertTrue(nextStarted().getDataString().startsWith("https://www.facebook.com/"));

        s.logoutText.performClick();
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog's confirm button uses the primary colour.
        assertEquals(context.getColor(R.color.colorPrimary), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Login opens in a new task. userId and userData are set to empty strings, which the null
        // defaults tell apart from a missing key, and Main finishes.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("", PreferenceHelper.getString(context, "userId", null));
        assertEquals("", PreferenceHelper.getString(context, "userData", null));
        assertTrue(main.isFinishing());
    }

    /** The tutorial grid (each cell's number and word on a line each), the intro text, and About with the version and the app link. */
    @Test @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void tutorialIntroAbout() throws Exception {
        // The fixed 360 by 640 dp screen and native graphics give real text measurement, so the
        // line counts below mean something.
        b.tutorialLayout.performClick();
        RecyclerView rv = grid(shown());
        assertEquals(42, rv.getAdapter().getItemCount());
        assertEquals(7, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals("1", ((app.databinding.PageItemBaseBinding) DataBindingUtil.bind(rv.getChildAt(0))).titleText.getText().toString());
        // The tenth cell is the first with a two-digit number, and both its number and its word
        // must still fit on one line each.
        app.databinding.PageItemBaseBinding tenth = DataBindingUtil.bind(rv.getChildAt(9));
        assertEquals("10", tenth.titleText.getText().toString());
        assertEquals(1, tenth.titleText.getLineCount());
        assertEquals(1, tenth.descriptionText.getLineCount());
        b.introLayout.performClick();
        // The intro only needs its text to be non-empty.
        assertTrue(((TextView) shown().getView().findViewById(R.id.tvAbout)).getText().length() > 0);
        b.aboutLayout.performClick();
        app.databinding.AboutBindingBase a = ((AboutFragment) shown()).aboutBinding;
        // The About title shows the version, and tapping the version text opens the link from
        // app_url.
        assertEquals("version 1.0", a.titleText.getText().toString());
        a.versionText.performClick();
        assertEquals(context.getString(R.string.app_url), nextStarted().getDataString());
    }
}
