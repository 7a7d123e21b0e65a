/*
 * Opens the full-screen abacus activity, checks its app-bar title, taps one lower bead of the
 * abacus fragment, reads the coaster text, then presses the back arrow. The main looper is idled
 * after setup so the fragment and data binding have settled before any view is read.
 */
package alrivik.abacus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import alrivik.abacus.view_abacus.AbacusView;
import app.abacus.fragment2.AbacusFragment;

@RunWith(RobolectricTestRunner.class)
public class AbacusFullActivityTest {
    @Test
    public void beadsShowTheirValueAndBackArrowCloses() {
        AbacusFullActivity activity = Robolectric.buildActivity(AbacusFullActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AbacusFullActivity.class)).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("Know Abacus", activity.binding.layoutAppbar.tvTitle.getText().toString());
        assertFalse(activity.binding.hasPendingBindings());
        // The fragment is looked up in the flAbacus container only after idling, when its
        // transaction has been committed.
        AbacusFragment fragment = (AbacusFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flAbacus);

        // one lower bead moved to the beam on the third rod from the right: 1.00
        AbacusView deck = fragment.binding.abacusBottom;
        Resources res = deck.getResources();
        // x is half a rod margin plus six full margins, which puts it on rod 6 counting from the
        // left edge.
        float x = res.getDimension(R.dimen.abacus_medium_half_margin) + 6 * res.getDimension(R.dimen.abacus_medium_full_margin);
        // A y of 1.5 fifths of the deck height is place 1 of the five places below the top edge,
        // which leaves one bead set.
        deck.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1.5f * deck.getHeight() / 5, 0));
        assertEquals("1.00", fragment.binding.coasterText.getText().toString());

        // The back arrow finishes the activity instead of navigating inside it.
        activity.binding.layoutAppbar.ivLeft.performClick();
        assertTrue(activity.isFinishing());
    }
}
