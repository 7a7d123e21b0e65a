/*
 * Callback that applySelection calls at most once for each setSelectedPositions call.
 */
package app.abacus.listener;

/**
 * Told once a deck has laid out the beads set by AbacusView.setSelectedPositions.
 */
public interface AbacusReadyListener {
    void onReady();
}
