/*
 * Plays the success sound through one static MediaPlayer: each play releases the previous player
 * first, so a second call cuts the first sound off.
 */
package app.abacus.sound;

import android.content.Context;
import android.media.MediaPlayer;

import alrivik.abacus.R;

/**
 * Plays the short success sound when a quiz is completed.
 */
public class SoundPlayer {
    /**
     * Held until playback ends, so the player is not collected while it plays.
     */
    private static MediaPlayer player;

    public static void play(Context context) {
        if (player != null) {
            player.release();
        }
        // The application context keeps no activity alive; when create returns null, nothing
        // plays.
        player = MediaPlayer.create(context.getApplicationContext(), R.raw.success);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                // Only the current player is cleared, so a completion from an older player leaves
                // a newer one in place.
                if (player == mp) {
                    player = null;
                }
            }
        });
        player.start();
    }

    public static void playSuccess(Context context) {
        play(context);
    }
}
