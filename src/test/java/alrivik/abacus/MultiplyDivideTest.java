/*
 * Runs the multiply and divide practice screens against a local ApiServer that serves the pages.
 * Each run starts from AbacusDetailActivity, which either is the expected screen or finishes and
 * starts it. Beads are set digit by digit through real touch events sent to the window. The tests
 * then read back the question rows with their marked digits, the hint text, the last spoken text
 * and the question counter in the subtitle. Because pages load over the network, waitFor polls the
 * main looper until a condition holds. Two tests call DivideQuestionAdapter directly to follow
 * each step of a long division.
 */
package alrivik.abacus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.abacus.adapter.DivideQuestionAdapter;
import app.abacus.adapter.QuestionAdapter2;
import app.data.AppSession;
import app.log.SpeechManager;
import app.util.PreferenceHelper;
import server.ApiServer;

/** The multiply and divide quiz screens, reached from a level's page through the +/- screen. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MultiplyDivideTest {
    /**
     * Shared by every test in the class: the address is built from the port that ApiServer.start
     * returns when given 0, and it is stored in preferences before each test.
     */
    static String baseUrl;
    Application app = RuntimeEnvironment.getApplication();
    Activity a;

    @BeforeClass public static void startServer() throws IOException { baseUrl = "http://127.0.0.1:" + ApiServer.start(0) + "/"; }
    @AfterClass public static void stopServer() { ApiServer.stop(); }

    @Before public void setUp() {
        // Clearing the session makes each test load its pages again instead of reusing what an
        // earlier test left.
        AppSession.clearInstance();
        PreferenceHelper.putString(app, "BaseUrl", baseUrl);
        PreferenceHelper.putString(app, "userId", "1");
        // -1 is the Level_Position for every test; the panels test overrides it per case.
        PreferenceHelper.putInt(app, "Level_Position", -1);
    }

    /** Opens a page as the level's page list does, then follows the screen it hands over to. */
    void launchPage(String pageId, int style, Class<? extends Activity> expected) {
        // The style goes under the key held in the abacus_style string resource; the settings tab
        // saves its formal exam option there as 2.
        PreferenceHelper.putInt(app, app.getString(R.string.abacus_style), style);
        a = Robolectric.buildActivity(AbacusDetailActivity.class, new Intent(app, AbacusDetailActivity.class)
                .putExtra("page_name", "Page 1").putExtra("page_id", pageId).putExtra("level_id", "3")
                .putExtra("timer_on", "0").putExtra("timer", "0")).setup().get();
        // The detail screen either finishes to hand over to another screen or stays once the
        // session's pages are loaded; either case ends the wait.
        waitFor(() -> a.isFinishing() || AppSession.getInstance().pages != null);
        follow(expected);
    }

    /** Builds the screen the current one started when it finished (redirectByOperation). */
    void follow(Class<? extends Activity> expected) {
        // When the page opened on the expected screen itself, nothing was handed over.
        if (expected.isInstance(a)) return;
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        a = Robolectric.buildActivity(expected, next).setup().get();
        // Taps need the lower deck's height, so the screen counts as ready only once it has been
        // laid out.
        waitFor(() -> a.findViewById(R.id.abacusBottom) != null && a.findViewById(R.id.abacusBottom).getHeight() > 0);
    }

    void waitFor(BooleanSupplier done) {
        // Polls for up to 60 seconds, idling the main looper and sleeping 20 ms each round so that
        // server responses from other threads can reach it. The final check fails the test on
        // time-out.
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { }
        }
        idle();
        assertTrue(done.getAsBoolean());
    }

    void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /** Sets the rods to the digits of n by tapping the beads, units rod first. */
    void set(long n) {
        View top = a.findViewById(R.id.abacusTop), bottom = a.findViewById(R.id.abacusBottom);
        int rods = ((alrivik.abacus.view_abacus.AbacusView) top).getEngine().positions.length;
        // Walks from the last rod, the units, back to rod 0, dropping one digit of n per rod.
        // Example with three rods and 92: rod 2 gets 2 (no top bead, two lower), rod 1 gets 9 (one
        // top bead, four lower) and rod 0 gets 0.
        for (int rod = rods - 1; rod >= 0; rod--, n /= 10) {
            tap(top, rod, (int) (n % 10) / 5, 2);
            tap(bottom, rod, (int) (n % 10) % 5, 5);
        }
    }

    /** Taps the place k from the beam on a rod, which leaves k beads set there; through the window, as a finger would. */
    void tap(View deck, int rod, int k, int places) {
        int[] at = new int[2];
        deck.getLocationInWindow(at);
        // The events go to the decor view, so the deck's offset in the window is added, and any
        // view lying over the deck receives them first.
        float x = at[0] + a.getResources().getDimension(R.dimen.abacus_medium_half_margin) + rod * a.getResources().getDimension(R.dimen.abacus_medium_full_margin);
        float y = (k + 0.5f) * deck.getHeight() / places;
        // The top deck has two places measured up from its bottom edge and the lower deck five
        // measured down from its top. Example: k = 1 on a lower deck 500 high gives 1.5 * 500 / 5
        // = 150 below its top.
        y = at[1] + (places == 2 ? deck.getHeight() - y : y);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        // Idling lets the screen react to this tap before the next one arrives.
        idle();
    }

    long reading() {
        // Each deck has its own engine, and the abacus reading is the sum of the two.
        return ((alrivik.abacus.view_abacus.AbacusView) a.findViewById(R.id.abacusTop)).getEngine().getValue()
                + ((alrivik.abacus.view_abacus.AbacusView) a.findViewById(R.id.abacusBottom)).getEngine().getValue();
    }

    app.databinding.AbacusMainBindingBase binding() {
        // Each of the three screens keeps its own binding field of the same binding type.
        return a instanceof AbacusDetailActivityMultiply ? ((AbacusDetailActivityMultiply) a).binding
                : a instanceof AbacusDetailActivityDivide ? ((AbacusDetailActivityDivide) a).binding : ((AbacusDetailActivity) a).binding;
    }

    /**
     * ivReset submits the current answer; in these tests it moves on to the next question or
     * finishes the page.
     */
    void check() { binding().ivReset.performClick(); idle(); }

    /** Row i of the question list and the digits marked in it, as "text [start,end)". */
    String row(int i) {
        // Multiply rows come from QuestionAdapter2 and divide rows from DivideQuestionAdapter;
        // both bindings have titleText.
        RecyclerView.ViewHolder holder = binding().rvQuestion.findViewHolderForAdapterPosition(i);
        CharSequence s = (holder instanceof QuestionAdapter2.QuestionHolder ? ((QuestionAdapter2.QuestionHolder) holder).binding
                : ((DivideQuestionAdapter.DivideHolder) holder).binding).titleText.getText();
        String marked = "";
        if (s instanceof Spanned) {
            for (ForegroundColorSpan span : ((Spanned) s).getSpans(0, s.length(), ForegroundColorSpan.class)) {
                // Only reddish_pink spans count as marked, and if there are several the last one
                // found is reported. Example: "23 [1,2)" marks the 3.
                if (span.getForegroundColor() == app.getResources().getColor(R.color.reddish_pink)) {
                    marked = " [" + ((Spanned) s).getSpanStart(span) + "," + ((Spanned) s).getSpanEnd(span) + ")";
                }
            }
        }
        return s + marked;
    }

    String spoken() throws Exception {
        // The TextToSpeech instance is a private field of SpeechManager, so reflection reaches it
        // in order to read its shadow's last spoken text.
        Field f = SpeechManager.class.getDeclaredField("textToSpeech");
        f.setAccessible(true);
        return shadowOf((TextToSpeech) f.get(SpeechManager.getInstance())).getLastSpokenText();
    }

    /** The completion dialog shows once the stand-in has marked the page done; its button closes. */
    void completes() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.page_complete_msg), ((TextView) dialog.findViewById(R.id.txt_tit)).getText().toString());
        dialog.findViewById(R.id.btn_no).performClick();
        // Closing the dialog sets reloadLevels so the level list reloads, and the screen finishes.
        assertTrue(AppSession.getInstance().reloadLevels);
        assertTrue(a.isFinishing());
    }

    @Test public void multiplyStepByStep() throws Exception {
        // Page 6 with style 0 opens directly on the multiply screen at question 1 of 2: 23 times
        // 4, with the first digit and the 4 marked.
        launchPage("6", 0, AbacusDetailActivityMultiply.class);
        assertEquals(3, ((alrivik.abacus.view_abacus.AbacusView) a.findViewById(R.id.abacusTop)).getEngine().positions.length);
        assertEquals("(1/2)", binding().layoutAppbar.tvSubtitle.getText().toString());
        assertEquals("23 [0,1)", row(0));
        assertEquals("4 [0,1)", row(1));
        assertTrue(binding().textQuestion4.getText().toString().contains("4 x 2 = 8"));
        assertEquals("4 multiply 2 equal to 8\n", spoken());
        set(80);
        assertEquals("23 [1,2)", row(0));
        assertEquals("4 multiply 3 equal to 12\n", spoken());
        set(92);
        assertEquals("92", binding().textQuestion1.getText().toString());
        check();
        assertEquals("(2/2)", binding().layoutAppbar.tvSubtitle.getText().toString());
        // The next question starts from an empty abacus, and the readings 30 then 36 answer it in
        // two steps and finish the page.
        assertEquals(0, reading());
        set(30);
        set(36);
        completes();
    }

    @Test public void divideStepByStep() throws Exception {
        // Page 7 divides 84 by 4 and sets 84 on the rods at the start.
        launchPage("7", 0, AbacusDetailActivityDivide.class);
        assertEquals(3, ((alrivik.abacus.view_abacus.AbacusView) a.findViewById(R.id.abacusTop)).getEngine().positions.length);
        assertEquals(84, reading());
        assertEquals("84 [0,1)", row(0));
        assertEquals("4 [0,1)", row(1));
        binding().layoutAppbar.imgHintIcon.performClick(); // the first page's table waits behind the hint icon
        assertEquals(View.VISIBLE, binding().linAbacusQueOther1.getVisibility());
        assertTrue(binding().textQuestion5.getText().toString().contains("4 x 2 = 8"));
        assertEquals("4 multiply 2 equal to 8\n", spoken());
        // The second hint click hides the table again before the beads are set.
        binding().layoutAppbar.imgHintIcon.performClick();
        idle();
        set(204);
        assertTrue(binding().textQuestion4.getText().toString().contains("4 x 1 = 4"));
        assertEquals("84 [1,2)", row(0));
        assertEquals("4 [0,1)", row(2));
        assertEquals("4 multiply 1 equal to 4\n", spoken());
        set(210);
        assertEquals("21", binding().textQuestion1.getText().toString());
        check();
        assertEquals("(2/2)", binding().layoutAppbar.tvSubtitle.getText().toString());
        // The second question sets its dividend, 156, on the rods.
        assertEquals(156, reading());
        set(1036);
        assertEquals("156 [2,3)", row(0));
        assertEquals("36 [0,2)", row(2));
        set(1300);
        assertEquals("13", binding().textQuestion1.getText().toString());
        completes();
    }

    @Test public void formalExamShowsTheResetTooltipAndResetMovesOn() {
        // With abacus_message on and style 2, the screen holds back the answer and shows a
        // tooltip.
        PreferenceHelper.putBoolean(app, app.getString(R.string.abacus_message), true);
        launchPage("7", 2, AbacusDetailActivityDivide.class);
        set(210);
        // In this style the answer stays blank until ivSubmit is pressed and 300 ms pass on the
        // main looper.
        assertEquals("", binding().textQuestion1.getText().toString());
        a.findViewById(R.id.ivSubmit).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals("21", binding().textQuestion1.getText().toString());
        TextView tip = find((ViewGroup) a.getWindow().getDecorView(), "Press reset to continue");
        int[] at = new int[2], reset = new int[2];
        tip.getLocationInWindow(at);
        binding().ivReset.getLocationInWindow(reset);
        // The tooltip lies wholly to the left of the reset button inside the window and overlaps
        // it vertically.
        assertTrue(at[0] >= 0 && at[0] + tip.getWidth() <= reset[0]); // no room on the right of it
        assertTrue(at[1] < reset[1] + binding().ivReset.getHeight() && at[1] + tip.getHeight() > reset[1]);
        // Reset then moves on to question 2.
        check();
        assertEquals("(2/2)", binding().layoutAppbar.tvSubtitle.getText().toString());
    }

    /**
     * Searches depth-first from group for a TextView whose text equals text, and returns null when
     * there is none.
     */
    TextView find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
            if (v instanceof ViewGroup && find((ViewGroup) v, text) != null) return find((ViewGroup) v, text);
        }
        return null;
    }

    @Test public void aPageSetRunsThroughAllThreeScreens() {
        // Page 8 with style 1 starts on the plain detail screen and moves after each check to
        // multiply (2/3) and then divide (3/3).
        launchPage("8", 1, AbacusDetailActivity.class);
        set(8);
        check();
        follow(AbacusDetailActivityMultiply.class);
        assertEquals("(2/3)", binding().layoutAppbar.tvSubtitle.getText().toString());
        set(36);
        assertEquals("36", binding().textQuestion1.getText().toString());
        check();
        follow(AbacusDetailActivityDivide.class);
        assertEquals("(3/3)", binding().layoutAppbar.tvSubtitle.getText().toString());
        set(210);
        assertEquals("21", binding().textQuestion1.getText().toString());
        completes();
    }

    /** A divide adapter over the rows a page's divide question gets: dividend, divisor ("/"), then spare remainder rows. */
    DivideQuestionAdapter divideAdapter(String... numbers) {
        // Row 1 is the divisor, marked by the "/" symbol; the other rows have no symbol, and empty
        // strings give blank remainder rows.
        java.util.List<app.data.quiz.QuizItem> rows = new java.util.ArrayList<>();
        for (int i = 0; i < numbers.length; i++) {
            app.data.quiz.QuizItem item = new app.data.quiz.QuizItem();
            item.setQuestion(numbers[i]);
            item.setSymbol(i == 1 ? "/" : "");
            rows.add(item);
        }
        return new DivideQuestionAdapter(app, rows, true);
    }

    /** A three-step division: each expected reading (quotient so far, padded, plus what is left) and its remainder row. */
    @Test public void divideAdapterWalksEveryStepOfALongDivision() {
        DivideQuestionAdapter adapter = divideAdapter("845", "5", "", "");
        java.util.List<app.data.quiz.QuizItem> rows = adapter.questions;
        // sumSteps returns the whole quotient: 845 / 5 = 169.
        assertEquals(169L, (long) adapter.sumSteps("845", 5));
        adapter.initFirstRow();
        java.util.List<String> seen = new java.util.ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each reading is the quotient so far with "00" appended, plus the remainder. 100 with
            // 345 left gives 10345, 160 with 45 gives 16045, and 169 with nothing left gives
            // 16900. Rows 2 and 3 receive each remainder one advance later.
            seen.add((Long.parseLong(adapter.getSum() + "00") + adapter.getRemainder()) + " " + rows.get(2).getQuestion() + "," + rows.get(3).getQuestion());
            adapter.advanceSolve();
        }
        assertEquals(java.util.Arrays.asList("10345 ,", "16045 345,", "16900 345,45"), seen);
        assertTrue(adapter.isComplete());
    }

    /** 600 / 3 comes out exact after its first digit, 841 / 4 ends on a digit below the divisor: each still ends. */
    @Test public void divideAdapterEndsADivisionWhoseLastDigitsAddNoStep() {
        DivideQuestionAdapter adapter = divideAdapter("600", "3");
        assertEquals(200L, (long) adapter.sumSteps("600", 3));
        adapter.initFirstRow();
        // 200 with nothing left reads 20000; the zeros need no step, so one advance completes the
        // division.
        assertEquals(20000L, Long.parseLong(adapter.getSum() + "00") + adapter.getRemainder());
        adapter.advanceSolve();
        assertTrue(adapter.isComplete());

        // 841 / 4: after 200 and 10, the last digit leaves 1, below the divisor; its step still ends the division
        adapter = divideAdapter("841", "4", "");
        // 841 / 4 gives 210, and two advances end the division even though 1 remains.
        assertEquals(210L, (long) adapter.sumSteps("841", 4));
        adapter.initFirstRow();
        adapter.advanceSolve();
        adapter.advanceSolve();
        assertTrue(adapter.isComplete());
    }

    /** 738 / 6 (five rods) and 96 / 8, step by step by taps through the window: the handle on the beam covers no bead. */
    @Test public void divideByTapsOnTheScreen() {
        launchPage("10", 0, AbacusDetailActivityDivide.class);
        // Page 10 uses five rods and shows the ivResetRound handle.
        assertEquals(5, ((alrivik.abacus.view_abacus.AbacusView) a.findViewById(R.id.abacusTop)).getEngine().positions.length);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ivResetRound).getVisibility());
        // 738 / 6: 10138 is quotient 100 beside 138 left (738 - 600), 12018 is 120 beside 18, and
        // 12300 is 123 with nothing left.
        setBesideTheHandle(10138);
        setBesideTheHandle(12018);
        setBesideTheHandle(12300);
        assertEquals("123", binding().textQuestion1.getText().toString());
        check();
        // 96 / 8: 116 is 10 beside 16 left, and 120 is 12.
        setBesideTheHandle(116);
        setBesideTheHandle(120);
        assertEquals("12", binding().textQuestion1.getText().toString());
        completes();
    }

    /** Checks that the handle overlaps neither deck, then sets the reading. */
    void setBesideTheHandle(long reading) {
        // This check runs before each reading because the taps go through the window, so a handle
        // lying over a deck would take them.
        for (int deck : new int[] {R.id.abacusTop, R.id.abacusBottom}) {
            android.graphics.Rect handle = new android.graphics.Rect(), beads = new android.graphics.Rect();
            a.findViewById(R.id.ivResetRound).getGlobalVisibleRect(handle);
            a.findViewById(deck).getGlobalVisibleRect(beads);
            assertFalse(android.graphics.Rect.intersects(handle, beads));
        }
        set(reading);
    }

    /** In each panel and style the beads' number shows above the frame, and images shown only for a moment start hidden. */
    @Test public void panelsShowTheReadoutAboveTheAbacus() {
        // Each case gives a page id, the Level_Position to store, the style, and the screen the
        // page should land on.
        Object[][] cases = {{"3", -1, 0, AbacusDetailActivity.class}, {"10", -1, 1, AbacusDetailActivityDivide.class}, {"1", 0, 2, AbacusDetailActivity.class}};
        for (Object[] c : cases) {
            AppSession.clearInstance();
            PreferenceHelper.putInt(app, "Level_Position", (Integer) c[1]);
            launchPage((String) c[0], (Integer) c[2], (Class<? extends Activity>) c[3]);
            waitFor(() -> a.findViewById(R.id.abacusBottom) != null && a.findViewById(R.id.abacusBottom).getHeight() > 0);
            // One lower bead on rod 0, the leftmost rod, makes the readout start with 10.
            tap(a.findViewById(R.id.abacusBottom), 0, 1, 5);
            View frame = a.findViewById(R.id.rlAbacusMain);
            TextView readout = null;
            // The readout is the first TextView among the frame's siblings.
            for (int i = 0; readout == null; i++) {
                View v = ((ViewGroup) frame.getParent()).getChildAt(i);
                if (v instanceof TextView) readout = (TextView) v;
            }
            int[] at = new int[2], frameAt = new int[2];
            readout.getLocationInWindow(at);
            frame.getLocationInWindow(frameAt);
            assertTrue(readout.isShown() && readout.getText().toString().startsWith("10"));
            // The readout's bottom edge must not pass the frame's top edge.
            assertTrue(at[1] + readout.getHeight() <= frameAt[1]);
            // The animation images must either be absent from the layout or hidden.
            for (int id : new int[] {R.id.ivBtnAnim, R.id.ivCenterAnim}) {
                assertTrue(a.findViewById(id) == null || !a.findViewById(id).isShown());
            }
        }
    }
}
