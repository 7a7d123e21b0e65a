/*
 * Drives AbacusDetailActivity under Robolectric against a local ApiServer, started once for the
 * class on a free port whose URL goes into the BaseUrl preference. Each test resets the shared
 * AppSession and preferences, launches the screen with page extras, then polls the main looper
 * until the pages have loaded. Numbers are entered by synthetic taps on the upper and lower
 * AbacusView_Eyes decks. The assertions read the session, the bound views, toasts, dialogs and the
 * recorded MediaPlayer and TextToSpeech shadows.
 */
package alrivik.abacus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import alrivik.abacus.view_abacus_eyes.AbacusView_Eyes;
import app.api.ApiClient;
import app.data.AppSession;
import app.log.SpeechManager;
import app.util.PreferenceHelper;
import server.ApiServer;

/** The add/subtract quiz screen, launched as the level-pages screen and the Counting tab launch it. */
@RunWith(RobolectricTestRunner.class)
public class AbacusDetailActivityTest {
    static String baseUrl;
    Application app = RuntimeEnvironment.getApplication();
    AbacusDetailActivity a;
    ActivityController<AbacusDetailActivity> controller;
    List<ShadowMediaPlayer> players = new ArrayList<>();

    /**
     * Port 0 lets the server pick a free port, which start returns.
     */
    @BeforeClass public static void startServer() throws IOException { baseUrl = "http://127.0.0.1:" + ApiServer.start(0) + "/"; }
    @AfterClass public static void stopServer() { ApiServer.stop(); }

    /**
     * Pauses the last launched activity so it does not run on into the next test.
     */
    @After public void tearDown() { controller.pause(); }

    @Before public void setUp() {
        // AppSession is process-wide, so clearing it keeps one test's pages and index out of the
        // next.
        AppSession.clearInstance();
        PreferenceHelper.putString(app, "BaseUrl", baseUrl);
        PreferenceHelper.putString(app, "userId", "1");
        PreferenceHelper.putInt(app, "Level_Position", -1);
        // Every sound reports 400 ms long with no preparation delay, and each created player's
        // shadow is recorded in order, so players.get(0) is the first sound made.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(400, 0));
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(s));
    }

    void launch(Intent extras, int style, boolean sound) {
        // The style and sound preferences are written before setup() runs onCreate, so the screen
        // reads them at launch.
        PreferenceHelper.putInt(app, app.getString(R.string.abacus_style), style);
        PreferenceHelper.putBoolean(app, app.getString(R.string.abacus_sound), sound);
        controller = Robolectric.buildActivity(AbacusDetailActivity.class, extras.setClass(app, AbacusDetailActivity.class)).setup();
        a = controller.get();
        // Pages arrive from the server off the main thread, so the test polls until the session
        // holds them.
        waitFor(() -> AppSession.getInstance().pages != null);
    }

    void launchPage(String pageId, String timerOn, int style, boolean sound) {
        launch(new Intent().putExtra("page_name", "Page 1").putExtra("page_id", pageId).putExtra("level_id", "2")
                .putExtra("timer_on", timerOn).putExtra("timer", "10"), style, sound);
    }

    void waitFor(BooleanSupplier done) {
        // Polls for up to 20 seconds of wall time, draining the main looper every 20 ms so posted
        // responses run; the final idle and assertion fail the test on timeout.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** Sets the rods to the digits of n by tapping the beads, units rod first. */
    void set(long n) {
        AbacusView_Eyes top = a.findViewById(R.id.abacusTop), bottom = a.findViewById(R.id.abacusBottom);
        // Rods are set from the units end, one digit of n per rod. A digit d taps d / 5 upper
        // beads and d % 5 lower ones, so 7 taps 1 and 2. A tap on place 0 clears a rod and a tap
        // on its current count does nothing, though each real tap still sends a shift report with
        // an in-between value.
        for (int rod = top.getEngine().positions.length - 1; rod >= 0; rod--, n /= 10) {
            tap(top, rod, (int) (n % 10) / 5, 2);
            tap(bottom, rod, (int) (n % 10) % 5, 5);
        }
    }

    /** Taps the place k from the beam on a rod, which leaves k beads set there. */
    void tap(View deck, int rod, int k, int places) {
        // x is the rod centre, placed as AbacusView draws it; y is the middle of place k counted
        // from the beam, flipped from the bottom for the two-place upper deck. A lower deck 100
        // tall with 5 places and k = 2 gives y = 50, place 2, index 1 and two beads set.
        float x = a.getResources().getDimension(R.dimen.abacus_medium_half_margin) + rod * a.getResources().getDimension(R.dimen.abacus_medium_full_margin);
        float y = (k + 0.5f) * deck.getHeight() / places;
        MotionEvent e = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, places == 2 ? deck.getHeight() - y : y, 0);
        deck.dispatchTouchEvent(e);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The success sound is playing, or has played through and been let go. */
    void assertSuccessSoundPlayed() {
        // With a 400 ms sound, the first player may still be playing or may already be released by
        // its completion listener, so both states pass.
        assertEquals(R.raw.success, players.get(0).getSourceResId());
        assertTrue(EnumSet.of(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.END).contains(players.get(0).getState()));
    }

    String text(TextView v) { return v.getText().toString(); }

    /**
     * Clicks ivReset, which these tests use as the check action, and runs what it posts.
     */
    void check() { a.binding.ivReset.performClick(); shadowOf(Looper.getMainLooper()).idle(); }

    @Test public void stepByStepPage() {
        launchPage("3", "0", 0, false);
        assertEquals("(1/2)", text(a.binding.layoutAppbar.tvSubtitle));
        assertEquals(4, a.binding.rvQuestion.getAdapter().getItemCount());
        set(4);
        // Entering 4 answers question 0: the index moves to 1, row 1 turns reddish_pink and the
        // formula for +3 appears.
        assertEquals(1, AppSession.getInstance().questionAdapter.getCurrentIndex());
        ViewGroup row = a.binding.rvQuestion.getChildAt(1).findViewById(R.id.llQuestion);
        assertEquals(app.getColor(R.color.reddish_pink), ((TextView) row.getChildAt(1)).getCurrentTextColor());
        assertEquals("+3 = +5 -2", text(a.binding.textQuestion4));
        set(8);
        // 8 leaves the index at 1; the answers that follow are 7, 3 and 5, the last of them shown
        // in textQuestion1.
        assertEquals(1, AppSession.getInstance().questionAdapter.getCurrentIndex());
        set(7); set(3); set(5);
        assertEquals("5", text(a.binding.textQuestion1));
        // Checking moves to page two with the upper deck read as 0; a second check raises
        // pageIndex to 1.
        check();
        assertEquals("(2/2)", text(a.binding.layoutAppbar.tvSubtitle));
        assertEquals(0, ((AbacusView_Eyes) a.findViewById(R.id.abacusTop)).getEngine().getValue());
        check();
        assertEquals(1, AppSession.getInstance().pageIndex);
    }

    /** A right decimal answer (1.2 + 1.1) passes; a wrong one doesn't. */
    @Test public void finalAnswerPage() {
        launchPage("9", "0", 1, false);
        set(22);
        // The rods read 22 as 2.2, which is not accepted: textQuestion1 stays empty and checking
        // keeps pageIndex at 0.
        assertEquals("", text(a.binding.textQuestion1));
        check();
        assertEquals(0, AppSession.getInstance().pageIndex);
        set(23);
        // 23 gives 2.3, which is shown, and the check moves to page two.
        assertEquals("2.3", text(a.binding.textQuestion1));
        check();
        assertEquals("(2/2)", text(a.binding.layoutAppbar.tvSubtitle));
    }

    @Test public void formalExamPage() {
        launchPage("3", "0", 2, false);
        set(5);
        // Style 2 holds the answer back until the fragment's ivSubmit is clicked.
        assertEquals("", text(a.binding.textQuestion1));
        a.abacusFragment.normalBinding.ivSubmit.performClick();
        assertEquals("5", text(a.binding.textQuestion1));
        check();
        assertEquals("(2/2)", text(a.binding.layoutAppbar.tvSubtitle));
    }

    @Test public void multipleChoicePage() {
        // Page 5 hides the abacus and offers the choices 8, 9 and 10 with 9 right; wrong ends up
        // as the last non-9 choice in the loop.
        launchPage("5", "0", 0, false);
        assertEquals(View.GONE, a.binding.flAbacus.getVisibility());
        assertTrue(a.binding.textQuestion6.isShown() && a.binding.rvQuestion.getChildAt(1).isShown());
        TextView right = null, wrong = null;
        for (TextView t : new TextView[]{a.binding.textQuestion6, a.binding.textQuestion7, a.binding.textQuestion8}) {
            assertTrue(text(t).matches("8|9|10"));
            if (text(t).equals("9")) right = t; else wrong = t;
        }
        wrong.performClick();
        check();
        assertEquals(0, AppSession.getInstance().pageIndex);
        right.performClick();
        check();
        assertEquals(1, AppSession.getInstance().pageIndex);
    }

    @Test public void lastPageCompletes() throws IOException {
        // With pageSum seeded and page 2 requested, the screen opens on (2/2), the last page.
        PreferenceHelper.putString(app, "pageSum", "{\"2\":1}");
        launchPage("2", "0", 1, true);
        assertEquals("(2/2)", text(a.binding.layoutAppbar.tvSubtitle));
        set(5);
        // Entering 5 ends the quiz; the dialog and its gif load asynchronously, so both are
        // polled.
        waitFor(() -> a.completeDialog != null);
        ImageView gif = a.completeDialog.findViewById(R.id.img_gif);
        waitFor(() -> gif.getDrawable() != null);
        assertSuccessSoundPlayed();
        // The server's page list now marks the entry at index 1 as completed.
        assertEquals("1", ApiClient.init(baseUrl).apiService.getPageList("1", "1").execute().body().getData().get(1).getIsCompleted());
        // Declining in the dialog flags the levels for reload and closes the screen.
        a.completeDialog.findViewById(R.id.btn_no).performClick();
        assertTrue(AppSession.getInstance().reloadLevels);
        assertTrue(a.isFinishing());
    }

    /** A page fetch that the server fails tells the user and closes the screen, as a lost network does. */
    @Test public void failedPageFetchSaysSoAndCloses() throws IOException {
        // A separate server answers every path with status 500 and no body, and BaseUrl points at
        // it so the page fetch fails.
        com.sun.net.httpserver.HttpServer failing = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> { exchange.sendResponseHeaders(500, -1); exchange.close(); });
        failing.start();
        PreferenceHelper.putString(app, "BaseUrl", "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
        controller = Robolectric.buildActivity(AbacusDetailActivity.class, new Intent(app, AbacusDetailActivity.class).putExtra("page_id", "3")).setup();
        a = controller.get();
        waitFor(() -> a.isFinishing());
        failing.stop(0);
        assertEquals(app.getString(R.string.txt_something_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test public void timedPageClockCountsUp() {
        // With timer_on "1" the clock is shown and counts up, as 0:2 then 0:3.
        launchPage("4", "1", 0, false);
        assertEquals(View.VISIBLE, a.binding.textQuestion3.getVisibility());
        waitFor(() -> text(a.binding.textQuestion3).equals("0:2"));
        waitFor(() -> text(a.binding.textQuestion3).equals("0:3"));
    }

    /** With the toddler level opened last (its own abacus panel). */
    @Test public void countingPractice() {
        PreferenceHelper.putInt(app, "Level_Position", 0);
        launch(new Intent().putExtra("isCounting", true), 0, true);
        // Level_Position 0 with the isCounting extra gives three practice pages; 3, 7 and 12
        // answer them in turn, and the last brings up the completion dialog, relAnim and the
        // success sound.
        assertEquals(3, AppSession.getInstance().pages.size());
        set(3);
        assertEquals(1, AppSession.getInstance().pageIndex);
        set(7);
        set(12);
        assertNotNull(a.completeDialog);
        assertEquals(View.VISIBLE, a.binding.relAnim.getVisibility());
        assertSuccessSoundPlayed();
    }

    @Test public void headerSoundAndTutorial() {
        launchPage("3", "0", 0, true);
        // With no level_videos preference, the tutorial button only shows a toast.
        a.binding.layoutAppbar.ivRight.performClick();
        assertEquals(app.getString(R.string.no_tut_found), ShadowToast.getTextOfLatestToast());
        View sound = a.binding.layoutAppbar.imgSound;
        assertEquals(app.getDrawable(R.drawable.ic_volume_up_black_24dp).getConstantState(), sound.getBackground().getConstantState());
        sound.performClick();
        assertFalse(PreferenceHelper.getBoolean(app, app.getString(R.string.abacus_sound), true));
        assertEquals(app.getDrawable(R.drawable.ic_volume_off_black_24dp).getConstantState(), sound.getBackground().getConstantState());
        // The first activity is paused here because tearDown pauses only the last controller.
        controller.pause();
        PreferenceHelper.putString(app, app.getString(R.string.level_videos), "{\"video\":[{\"title\":\"English\",\"video_url\":\"https://www.youtube.com/watch?v=abc\"}]}");
        launchPage("3", "0", 0, true);
        assertEquals(View.VISIBLE, a.binding.layoutAppbar.ivRight.getVisibility());
        a.binding.layoutAppbar.ivRight.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals("vnd.youtube:abc", shadowOf(a).getNextStartedActivity().getDataString());
        // without the YouTube app, the web page
        shadowOf(app).checkActivities(true);
        // checkActivities(true) makes Robolectric resolve only registered activities, so nothing
        // handles vnd.youtube and the screen falls back to the web URL, for which this browser
        // entry is registered.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = browser.activityInfo.name = "browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=abc")), browser);
        a.binding.layoutAppbar.ivRight.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals("http://www.youtube.com/watch?v=abc", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test public void speechWithSoundOn() throws Exception {
        launchPage("3", "0", 0, true);
        // The TextToSpeech field is private, so reflection reaches it to get its shadow.
        Field f = SpeechManager.class.getDeclaredField("textToSpeech");
        f.setAccessible(true);
        ShadowTextToSpeech tts = shadowOf((TextToSpeech) f.get(SpeechManager.getInstance()));
        // matches takes a regex in which " +" means one or more spaces, so the spoken text is
        // "Set" and "4" with any run of spaces between them, not a literal plus; the later check
        // collapses space runs the same way.
        assertTrue(tts.getLastSpokenText().matches("Set +4"));
        set(4);
        assertTrue(tts.getLastSpokenText().matches("Set Plus +3"));
        // Advancing the looper 2 seconds lets the formula for +3 be spoken.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals("Formula for plus 3 equal to plus 5 minus 2", tts.getLastSpokenText().replaceAll(" +", " "));
        controller.pause();
        assertTrue(tts.isStopped());
    }
}
