/*
 * Gives subclassed Robolectric tests a local API server on the port `start` returns, its address
 * saved as BaseUrl before each test, and the server stopped after it. `call` talks to that server
 * directly, outside the app, to set up state such as a logged-in user, and the static waits idle
 * the main looper until the app has handled a reply.
 */
package alrivik.abacus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowApplication;

import java.util.function.BooleanSupplier;

import app.util.PreferenceHelper;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Starts the API stand-in and saves its address as BaseUrl, as SplashActivity would. */
public abstract class TabsBase {
    /**
     * Filled in by `startServer` before each test, and ends with a slash.
     */
    String base;

    @Before public void startServer() throws Exception {
        base = "http://127.0.0.1:" + server.ApiServer.start(0) + "/";
        PreferenceHelper.putString(RuntimeEnvironment.getApplication(), "BaseUrl", base);
    }

    @After public void stopServer() { server.ApiServer.stop(); }

    /** Idles the main looper until the app has handled the reply. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            // `idle()` runs only tasks already due and does not advance the clock, unlike a timed
            // idle, so delayed posts do not run here; 300 passes with 20 ms sleeps allow at least
            // 6 s of real time.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static Intent nextStarted() throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // `peek` waits without taking the intent, and `getNextStartedActivity` then removes it so
        // the next check starts clean.
        await(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    /** Sends a request to the stand-in outside the app; form fields are key, value pairs. */
    JsonObject call(String route, String... form) throws Exception {
        Request.Builder request = new Request.Builder().url(base + "index.php?r=" + route);
        // With form fields the request is a POST; with none it stays a GET.
        if (form.length > 0) {
            FormBody.Builder body = new FormBody.Builder();
            // Pairs are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException
            // on the last key.
            for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
            request.post(body.build());
        }
        // The reply must be a JSON object, or Gson throws.
        return new Gson().fromJson(new OkHttpClient().newCall(request.build()).execute().body().string(), JsonObject.class);
    }

    /** A registered user, saved as logged in (userId, userData) the way the login screens save it. */
    void loggedIn() throws Exception {
        // A login request that carries profile fields; its reply's "data" object holds the user,
        // including "id".
        JsonObject user = call("user/login", "username", "5550001", "password", "5550001", "type", "login",
                "country", "India", "Name", "Asha", "student_std", "3", "school_name", "Green School",
                "school_address", "Main Road", "email", "asha@example.com").getAsJsonObject("data");
        PreferenceHelper.putString(RuntimeEnvironment.getApplication(), "userId", user.get("id").getAsString());
        // The whole user object is saved as JSON text under userData, next to its id under userId.
        PreferenceHelper.putString(RuntimeEnvironment.getApplication(), "userData", user.toString());
    }
}
