/*
 * Tests SplashActivity's start-up path. After its delay it opens LoginActivity when no userId is
 * saved and MainActivity when one is. Its BaseUrl comes from the settings file, which
 * `firebase.data` can point elsewhere. An empty settings object, or no network, ends in a toast
 * instead of a new screen.
 */
package alrivik.abacus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.util.PreferenceHelper;
import server.ApiServer;

/** The start: the splash reads the remote settings (stubs/firebase-database.json), then opens Login or Main. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clearing `firebase.data` makes the next test read the default settings again.
     */
    @After public void tearDown() {
        ApiServer.stop();
        System.clearProperty("firebase.data");
    }

    /** Launches the splash and lets its 2 s pass; returns the activity it opened, or null. */
    private Intent startSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        // Nothing may start before the delay; the 2 s idle that follows moves the clock past it.
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test public void firstStartSavesTheSettingsAndOpensLogin() {
        Intent next = startSplash();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The saved BaseUrl names port 8089, which is why the returning-user test starts the
        // server on exactly that port.
        assertEquals("http://127.0.0.1:8089/", PreferenceHelper.getString(app, "BaseUrl", ""));
        assertTrue(PreferenceHelper.getString(app, "Privacy_Policy_data", "").contains("Privacy Policy"));
    }

    @Test public void laterStartOpensMainWithTheLevels() throws Exception {
        ApiServer.start(8089);
        PreferenceHelper.putString(app, "userId", "1");
        Intent next = startSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built from the splash's own intent, so it gets whatever extras the
        // splash sent.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView levels = main.findViewById(R.id.rvGrid);
        TabsBase.await(() -> levels.getChildCount() > 0);
        assertEquals(3, levels.getAdapter().getItemCount());
    }

    @Test public void missingSettingsOrNoNetworkSaySo() throws Exception {
        File empty = File.createTempFile("firebase", ".json");
        // A settings file holding just "{}" has no fields, which leads to the something-wrong
        // toast and a finishing splash.
        Files.write(empty.toPath(), "{}".getBytes());
        System.setProperty("firebase.data", empty.getPath());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(app.getString(R.string.txt_something_wrong), ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());

        // The network is removed while the empty settings are still set, yet the no-connection
        // message is what shows.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
    }
}
