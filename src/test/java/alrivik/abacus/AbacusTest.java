/*
 * Tests the abacus deck views on their own and inside the Abacus activity by sending taps at
 * computed rod and place coordinates. Each test then checks the combined readout, the engine value
 * or the OnBeadShiftListener reports. Reports records each callback with a prefix naming the deck
 * type that sent it, so a test can check both the order and the source of the reports. Decks built
 * outside an activity are measured and laid out by hand, because tap coordinates depend on the
 * deck height and preset positions wait for layout.
 */
package alrivik.abacus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import alrivik.abacus.view_abacus.AbacusView;
import alrivik.abacus.view_abacus_eyes.AbacusView_Eyes;
import app.abacus.listener.OnBeadShiftListener;

@RunWith(RobolectricTestRunner.class)
public class AbacusTest {
    /** Taps a deck on a rod at a bead place counted from the beam (0 is next to the beam). */
    private static void tap(AbacusView deck, int rod, int place) {
        Resources res = deck.getResources();
        float x = res.getDimension(R.dimen.abacus_medium_half_margin) + rod * res.getDimension(R.dimen.abacus_medium_full_margin);
        // The upper deck, whose single bead is worth 5, has two places measured up from its bottom
        // edge. The lower deck has five places measured down from its top edge. Example: place 1
        // on a lower deck 250 high gives y = 1.5 * 250 / 5 = 75.
        int beads = deck.getSingleBeadValue() == 5 ? 1 : 4;
        float fromBeam = (place + 0.5f) * deck.getHeight() / (beads + 1);
        float y = beads == 1 ? deck.getHeight() - fromBeam : fromBeam;
        deck.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        deck.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static <T extends View> T laidOut(T view) {
        // UNSPECIFIED lets the view take its own preferred size, and layout then gives it a
        // nonzero height, which tap coordinates and preset positions need.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    private static class Reports implements OnBeadShiftListener {
        final List<String> seen = new ArrayList<>();

        @Override
        public void onBeadShift(AbacusView view, int[] beads) { seen.add("view " + Arrays.toString(beads)); }

        @Override
        public void onBeadShift(AbacusView_Eyes view, int[] beads) { seen.add("eyes " + Arrays.toString(beads)); }
    }

    @Test
    public void beadsOnEitherDeckShowTheCombinedValueAndSurviveRecreate() {
        ActivityController<Abacus> controller = Robolectric.buildActivity(Abacus.class).setup();
        shadowOf(getMainLooper()).idle();
        Abacus abacus = controller.get();
        // Rod 6 reads as the units here: one top bead and three lower beads on it make 8. Two
        // lower beads on rod 5 make 20, so the readout adds both decks to 28.
        tap(abacus.topView, 6, 1);
        tap(abacus.bottomView, 6, 3);
        tap(abacus.bottomView, 5, 2);
        assertEquals("28", abacus.readoutView.getText().toString());

        // recreate rebuilds the activity, so the readout and the bead positions must come back
        // from saved state. The later top tap then adds 50 to the restored 28.
        controller.recreate();
        shadowOf(getMainLooper()).idle();
        abacus = controller.get();
        assertEquals("28", abacus.readoutView.getText().toString());
        tap(abacus.topView, 5, 1);
        assertEquals("78", abacus.readoutView.getText().toString());
    }

    @Test
    public void tapsMoveBeadsByTheBeamRulesAndResetReports() {
        Reports reports = new Reports();
        AbacusView deck = new AbacusView(RuntimeEnvironment.getApplication(), null);
        deck.restoreInstanceState(null);
        deck.setNoOfRowAndBeads(2, 4);
        deck.setOnBeadShiftListener(reports);
        laidOut(deck);
        tap(deck, 1, 4); // the farthest bead brings all four to the beam
        tap(deck, 1, 1); // a bead at the beam goes off with the ones beyond it
        tap(deck, 1, 1); // the empty place moves nothing
        // There are only two reports because the third tap moved no bead and so fired no callback.
        // Each array holds the bead count per rod, rod 0 first.
        assertEquals(Arrays.asList("view [0, 4]", "view [0, 1]"), reports.seen);
        // Setting the same rod and bead counts again keeps the positions, so the engine still
        // reads 1.
        deck.setNoOfRowAndBeads(2, 4);
        assertEquals(1, deck.getEngine().getValue());
        // reset reports every rod empty through the same listener.
        deck.reset();
        assertEquals("view [0, 0]", reports.seen.get(2));
        assertEquals(0, deck.getEngine().getValue());
    }

    @Test
    public void presetPositionsWaitForLayoutThenReportReadyOnce() {
        int[] ready = {0};
        AbacusView deck = new AbacusView(RuntimeEnvironment.getApplication(), null);
        // The positions, including a -1, are applied only once the deck has a size, so the ready
        // callback stays uncalled until layout.
        deck.setSelectedPositions(new ArrayList<>(Arrays.asList(0, -1, 3)), () -> ready[0]++);
        deck.setNoOfRowAndBeads(3, 4);
        assertEquals(0, ready[0]);
        laidOut(deck);
        // A second layout pass must neither apply the positions again nor call the callback a
        // second time.
        laidOut(deck);
        assertEquals(1, ready[0]);
        assertEquals(104, deck.getEngine().getValue());
    }

    @Test
    public void eyesDeckReportsAsItselfAndWorksAgainAfterRelease() {
        Reports reports = new Reports();
        AbacusView_Eyes deck = new AbacusView_Eyes(RuntimeEnvironment.getApplication(), null);
        deck.setNoOfRowAndBeads(2, 1);
        deck.setOnBeadShiftListener(reports);
        tap(laidOut(deck), 0, 1);
        // After release the deck takes its shape and listener again. The bead on rod 0 survives,
        // so the value reads 50, and only the tap and the reset are reported, both tagged as the
        // eyes deck.
        deck.release();
        deck.setNoOfRowAndBeads(2, 1);
        deck.setOnBeadShiftListener(reports);
        assertEquals(50, deck.getEngine().getValue());
        deck.reset();
        assertArrayEquals(new Object[] {"eyes [1, 0]", "eyes [0, 0]"}, reports.seen.toArray());
    }
}
