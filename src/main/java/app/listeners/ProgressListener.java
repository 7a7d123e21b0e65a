package app.listeners;

import android.view.View;

/**
 * Receives progress as a float, the view an item moved to with the distance moved, and a reset.
 */
public interface ProgressListener {
    void onProgress2(float progress);

    void onItemMoved(View moveTo, float amountMoved);

    void onReset();
}
