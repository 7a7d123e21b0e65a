package alrivik.abacus.view_abacus;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import app.abacus.listener.AbacusReadyListener;
import app.abacus.listener.OnBeadShiftListener;

/** SKELETON: public surface only; filled in by the AbacusView work. */
public class AbacusView extends View {
    public AbacusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbacusEngine getEngine() { return null; }

    public int getSingleBeadValue() { return 1; }

    public void setOnBeadShiftListener(OnBeadShiftListener listener) { }

    public void setNoOfRowAndBeads(int rows, int beads) { }

    public void setNoOfRows(int rows) { }

    public void setSelectedPositions(ArrayList<Integer> positions, AbacusReadyListener listener) { }

    public void setSoundEnabled(boolean enabled) { }

    public void reset() { }

    public void resume() { }

    public void saveState(Bundle state) { }

    public void restoreState(Bundle state) { }

    public void restoreInstanceState(Bundle state) { }
}
