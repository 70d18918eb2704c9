/*
 * Frees a MediaPlayer when playback completes, resetting then releasing the player held at
 * construction rather than the one passed to the callback; a null player is skipped.
 */
package app.notifications;

import android.media.MediaPlayer;

public final class PlayerReleaseListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer player;


    public PlayerReleaseListener(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        MediaPlayer player = this.player;
        if (player != null) {
            player.reset();
            player.release();
        }
    }
}
