/*
 * Shows on a text readout the total of two stacked abacus panes: whenever beads shift in one pane,
 * that pane's bead positions are read as decimal digits and added to the value the other pane's
 * engine reports. onCreate must run first, since it binds the readout and both panes and registers
 * this activity as the listener on each pane. Instance state is saved and restored by handing the
 * same Bundle to the top pane and then to the bottom pane.
 */
package alrivik.abacus;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import app.abacus.listener.OnBeadShiftListener;

import alrivik.abacus.view_abacus.AbacusView;

public class Abacus extends Activity implements OnBeadShiftListener {

    public AbacusView bottomView;

    public TextView readoutView;

    public AbacusView topView;

    @Override
    public void onBeadShift(AbacusView view, int[] beads) {
        int base;
        int result = 0;
        int beadVal = view.getSingleBeadValue();

        switch (view.getId()) {
            case R.id.abacusBottom: // bottom shifted
                if (this.topView.getEngine() != null) {
                    base = this.topView.getEngine().getValue();
                    // Each entry shifts the running total one decimal place before adding beads[i]
                    // times the bead value; entries of -1 or below add nothing but still shift.
                    // Example: beads {1, -1, 3} with bead value 1 gives 1, then 10, then 103.
                    for (int i = 0; i < beads.length; i++) {
                        result *= 10;
                        if (beads[i] > -1) {
                            result += beads[i] * beadVal;
                        }
                    }
                    this.readoutView.setText(String.valueOf(base + result));
                    return;
                }
                // With no engine on the top pane, the readout is left as it was.
                return;
            case R.id.abacusTop: // top shifted
                if (this.bottomView.getEngine() != null) {
                    base = this.bottomView.getEngine().getValue();
                    for (int i = 0; i < beads.length; i++) {
                        result *= 10;
                        if (beads[i] > -1) {
                            result += beads[i] * beadVal;
                        }
                    }
                    this.readoutView.setText(String.valueOf(base + result));
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.v("Abacus", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        this.readoutView = findViewById(R.id.readout);
        this.topView = findViewById(R.id.abacusTop);
        this.topView.setOnBeadShiftListener(this);
        this.bottomView = findViewById(R.id.abacusBottom);
        this.bottomView.setOnBeadShiftListener(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle inState) {
        super.onRestoreInstanceState(inState);
        this.topView.restoreState(inState);
        this.bottomView.restoreState(inState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.topView.saveState(outState);
        this.bottomView.saveState(outState);
    }
}
