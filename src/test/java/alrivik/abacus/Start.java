/*
 * Walks the app screen by screen the way a device would, one activity at a time. Each new screen
 * comes from the intent that the previous activity started while its looper was idled, so the
 * chain ends when an activity starts nothing or after ten screens. The 360x640 dp screen at xhdpi
 * makes each saved image 720x1280 pixels.
 */
package alrivik.abacus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.util.PreferenceHelper;
import server.ApiServer;

/**
 * The start command (README), not part of the test run: runs the app under Robolectric as a device
 * would. It starts the API stand-in, launches the manifest's launcher activity, then each activity the
 * app starts in turn, idling the main looper so that delays and replies arrive, and writes each screen
 * it reaches to target/screens/N-Name.png with its visible texts printed. -Dstart.userId=ID saves a
 * userId first, as a returning user has.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        // The default port, 8089, is the port the BaseUrl in the default settings names.
        ApiServer.start(Integer.getInteger("api.port", 8089));
        Application app = RuntimeEnvironment.getApplication();
        if (System.getProperty("start.userId") != null) {
            PreferenceHelper.putString(app, "userId", System.getProperty("start.userId"));
        }
        // This takes the manifest's launcher intent; if there is none, `next` is null and no
        // screen is drawn.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        new File("target/screens").mkdirs();
        // The cap of ten stops an endless chain of activities that keep starting one another.
        for (int n = 1; next != null && n <= 10; n++) {
            // `asSubclass` throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // Each wait pass takes the next started intent, so `next` ends either as that intent
            // or as null; 40 passes of 100 ms give at most 4 s of looper time.
            for (int i = 0; i < 40 && (next = shadowOf(app).getNextStartedActivity()) == null; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
            }
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // The decor view is drawn after the wait so that replies which arrived during it show
            // in the image.
            root.draw(new Canvas(bitmap));
            String file = "target/screens/" + n + "-" + type.getSimpleName() + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.println(file + ":" + texts);
        }
        ApiServer.stop();
    }

    /**
     * Depth-first in child order, keeping only non-empty TextViews that are shown, so the printed
     * texts follow layout order.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
