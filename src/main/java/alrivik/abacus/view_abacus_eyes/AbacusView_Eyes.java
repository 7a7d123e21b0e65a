/*
 * An AbacusView deck whose shift reports reach the listener's AbacusView_Eyes overload, with
 * release to drop the listener.
 */
package alrivik.abacus.view_abacus_eyes;

import android.content.Context;
import android.util.AttributeSet;

import alrivik.abacus.view_abacus.AbacusView;
import app.abacus.listener.OnBeadShiftListener;

/**
 * The quiz's abacus deck: an AbacusView that reports its shifts as an AbacusView_Eyes.
 */
public class AbacusView_Eyes extends AbacusView {
    public AbacusView_Eyes(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onBeadShift(OnBeadShiftListener listener, int[] beads) {
        // Here this has the static type AbacusView_Eyes, so overload resolution picks the
        // AbacusView_Eyes method; the inherited body would pick the AbacusView one.
        listener.onBeadShift(this, beads);
    }

    /** Lets go of the host while it is stopped; it sets its listener again on start. The beads stay. */
    public void release() {
        // With a null listener, taps still move beads but no shift is reported.
        setOnBeadShiftListener(null);
    }
}
