/*
 * Draws one deck of an abacus and lets taps move its beads, keeping the state in an AbacusEngine
 * that setNoOfRowAndBeads replaces whenever the rod or bead count changes. Taps change
 * engine.positions and report the new per-rod counts through onBeadShift, which a subclass
 * overrides to choose the listener overload. Positions given to setSelectedPositions wait in
 * fields until an engine exists and onLayout has run; applySelection then writes them in and calls
 * the ready listener once. saveState and restoreState keep the positions in a Bundle under keys
 * built from the view id, so two decks on one screen need different ids.
 */
package alrivik.abacus.view_abacus;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import alrivik.abacus.R;
import app.abacus.listener.AbacusReadyListener;
import app.abacus.listener.OnBeadShiftListener;
import app.util.PreferenceHelper;

/**
 * One deck of an abacus: vertical rods, each with the same number of beads. A deck of one bead per
 * rod is the upper deck (beam along its bottom edge), any other the lower deck (beam along its top
 * edge); the beam itself is drawn by the host layout. A tap on a bead away from the beam moves it and
 * the beads between it and the beam to the beam; a tap on a bead at the beam moves it and the beads
 * beyond it away. Rods are R.dimen.abacus_medium_full_margin apart, the first one
 * abacus_medium_half_margin from the left edge.
 */
public class AbacusView extends View {
    private AbacusEngine engine;
    private int beads;
    private OnBeadShiftListener listener;
    private boolean soundEnabled;
    /**
     * A selection waits here until applySelection finds both an engine and laidOut true;
     * selectionPending marks that one is due even when the positions are null.
     */
    private ArrayList<Integer> pendingPositions;
    private AbacusReadyListener readyListener;
    private boolean selectionPending;
    private boolean laidOut;
    /**
     * pitch is the distance between rod centres and offset the first rod's x; onMeasure also uses
     * offset as the height of one place.
     */
    private final float pitch;
    private final float offset;
    /** Beads away from the beam and set at it, upper deck then lower deck. */
    private final int[] beadColors;
    private final int rodColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public AbacusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = getResources();
        pitch = res.getDimension(R.dimen.abacus_medium_full_margin);
        offset = res.getDimension(R.dimen.abacus_medium_half_margin);
        rodColor = res.getColor(R.color.abacus_rod);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AbacusView);
        // With rows left at 0 no engine is made, so the deck draws nothing and ignores touches
        // until setNoOfRowAndBeads is called.
        int rows = a.getInt(R.styleable.AbacusView_rows, 0);
        beads = a.getInt(R.styleable.AbacusView_beads, 4);
        a.recycle();
        boolean colorful = PreferenceHelper.getBoolean(context, context.getString(R.string.abacus_colorful), true);
        int[] ids = colorful
                ? new int[] {R.color.abacus_bead_upper, R.color.abacus_bead_upper_set, R.color.abacus_bead_lower, R.color.abacus_bead_lower_set}
                : new int[] {R.color.abacus_bead_plain, R.color.abacus_bead_plain_set, R.color.abacus_bead_plain, R.color.abacus_bead_plain_set};
        beadColors = new int[4];
        for (int i = 0; i < 4; i++) beadColors[i] = res.getColor(ids[i]);
        if (rows > 0) setNoOfRowAndBeads(rows, beads);
    }

    public AbacusEngine getEngine() { return engine; }

    public int getSingleBeadValue() { return beads == 1 ? 5 : 1; }

    public void setOnBeadShiftListener(OnBeadShiftListener listener) { this.listener = listener; }

    /** Sets up the rods; with the sizes the deck already has, its beads stay as they are. */
    public void setNoOfRowAndBeads(int rows, int beads) {
        // The early return keeps the current beads. Otherwise a fresh engine starts with every rod
        // empty, and the layout is redone because the width depends on the rod count. A waiting
        // selection then gets its chance.
        if (engine != null && engine.positions.length == rows && engine.beads == beads) return;
        this.beads = beads;
        engine = new AbacusEngine(rows, beads);
        requestLayout();
        invalidate();
        applySelection();
    }

    public void setNoOfRows(int rows) { setNoOfRowAndBeads(rows, beads); }

    /**
     * Sets each rod's bead index (-1 for none), leftmost first, once the deck is set up and laid out,
     * then tells the listener. Reports no shift.
     */
    public void setSelectedPositions(ArrayList<Integer> positions, AbacusReadyListener listener) {
        pendingPositions = positions;
        readyListener = listener;
        selectionPending = true;
        applySelection();
    }

    private void applySelection() {
        if (!selectionPending || engine == null || !laidOut) return;
        selectionPending = false;
        if (pendingPositions != null) {
            // Extra entries are dropped and rods past a short list keep their beads; each value is
            // clamped, so with 4 beads 7 becomes 3 and -5 becomes -1.
            for (int i = 0; i < Math.min(pendingPositions.size(), engine.positions.length); i++) {
                engine.positions[i] = Math.max(-1, Math.min(engine.beads - 1, pendingPositions.get(i)));
            }
        }
        invalidate();
        // The ready listener is cleared before onReady runs, so an onReady that sets a new
        // selection keeps its own listener.
        AbacusReadyListener ready = readyListener;
        readyListener = null;
        if (ready != null) ready.onReady();
    }

    public void setSoundEnabled(boolean enabled) { soundEnabled = enabled; }

    /** Takes every bead off the beam and reports it. */
    public void reset() {
        if (engine == null) return;
        Arrays.fill(engine.positions, -1);
        invalidate();
        notifyShift();
    }

    public void resume() { invalidate(); }

    public void saveState(Bundle state) {
        if (engine == null) return;
        state.putIntArray("abacus" + getId(), engine.positions);
        state.putInt("abacus" + getId() + "beads", engine.beads);
    }

    public void restoreState(Bundle state) {
        int[] positions = state == null ? null : state.getIntArray("abacus" + getId());
        if (positions == null) return;
        // Sizes equal to the current engine's keep that engine; otherwise a new one is made, and
        // the saved indices are copied over it without a shift report.
        setNoOfRowAndBeads(positions.length, state.getInt("abacus" + getId() + "beads"));
        System.arraycopy(positions, 0, engine.positions, 0, positions.length);
        invalidate();
    }

    public void restoreInstanceState(Bundle state) { restoreState(state); }

    /** Sends the beads set on each rod to the listener; AbacusView_Eyes sends them as itself. */
    protected void onBeadShift(OnBeadShiftListener listener, int[] beads) {
        listener.onBeadShift(this, beads);
    }

    private void notifyShift() {
        if (listener != null) onBeadShift(listener, engine.counts());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = engine == null ? 0 : engine.positions.length;
        // Width is one pitch per rod and height one offset per place, so a lower deck of 4 beads
        // asks for 5 * offset; resolveSize lets an exact size from the parent win.
        setMeasuredDimension(resolveSize((int) (rows * pitch), widthMeasureSpec),
                resolveSize((int) ((beads + 1) * offset), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // isLaidOut() turns true only after onLayout returns
        laidOut = true;
        applySelection();
    }

    /** Places count from the beam: a bead at the beam sits at its index, a bead away one further. */
    private float slotTop(int slot) {
        // With height 100 and 4 beads each place is 20 tall, so lower-deck place 2 starts at 40;
        // an upper deck of height 100 has places 50 tall counted from the bottom, so place 0
        // starts at 50 and place 1 at 0.
        float slotHeight = getHeight() / (float) (beads + 1);
        return beads == 1 ? getHeight() - (slot + 1) * slotHeight : slot * slotHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (engine == null) return;
        float slotHeight = getHeight() / (float) (beads + 1);
        for (int rod = 0; rod < engine.positions.length; rod++) {
            float x = offset + rod * pitch;
            paint.setColor(rodColor);
            canvas.drawRect(x - pitch / 20, 0, x + pitch / 20, getHeight(), paint);
            for (int bead = 0; bead < beads; bead++) {
                // With 4 beads and index 1, beads 0 and 1 fill places 0 and 1, and beads 2 and 3
                // move to places 3 and 4, leaving place 2 as the gap.
                boolean set = bead <= engine.positions[rod];
                float top = slotTop(set ? bead : bead + 1);
                rect.set(x - pitch * 0.4f, top + slotHeight * 0.05f, x + pitch * 0.4f, top + slotHeight * 0.95f);
                // Colour index 0 or 1 is for the upper deck and 2 or 3 for the lower, the odd one
                // for a bead at the beam.
                paint.setColor(beadColors[(beads == 1 ? 0 : 2) + (set ? 1 : 0)]);
                canvas.drawOval(rect, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (engine == null || event.getAction() != MotionEvent.ACTION_DOWN) return true;
        // Rounding picks the nearest rod, so a touch within half a pitch of a rod centre belongs
        // to that rod.
        int rod = Math.round((event.getX() - offset) / pitch);
        float fromBeam = beads == 1 ? getHeight() - event.getY() : event.getY();
        int slot = (int) (fromBeam / (getHeight() / (float) (beads + 1)));
        if (rod < 0 || rod >= engine.positions.length || slot < 0 || slot > beads) return true;
        // Places count from the beam. A bead at the beam sits at its own index, so a tap on it leaves
        // index slot - 1 set; a bead away sits one further, so a tap on it sets index slot - 1 too.
        // The place just past the beads at the beam is empty.
        if (slot == engine.positions[rod] + 1) return true;
        engine.positions[rod] = slot - 1;
        if (soundEnabled) playSoundEffect(SoundEffectConstants.CLICK);
        invalidate();
        notifyShift();
        return true;
    }
}
