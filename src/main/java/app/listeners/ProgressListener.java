package app.listeners;

import android.view.View;

/**
 * Receives the abacus value when it is given as the answer, the abacus view with its value after
 * a bead moves, and a reset.
 */
public interface ProgressListener {
    void onSubmit(float value);

    void onItemMoved(View abacusView, float currentValue);

    void onReset();
}
