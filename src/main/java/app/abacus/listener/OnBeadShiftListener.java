/*
 * Both overloads default to doing nothing, so a host overrides only the one for the deck class it
 * listens to; the static type at the call site picks which one runs.
 */
package app.abacus.listener;

import alrivik.abacus.view_abacus.AbacusView;
import alrivik.abacus.view_abacus_eyes.AbacusView_Eyes;

/**
 * Told after beads move on a deck: beads has one entry per rod, leftmost first, each the beads set
 * on that rod (0 for none).
 */
public interface OnBeadShiftListener {
    default void onBeadShift(AbacusView view, int[] beads) { }

    default void onBeadShift(AbacusView_Eyes view, int[] beads) { }
}
