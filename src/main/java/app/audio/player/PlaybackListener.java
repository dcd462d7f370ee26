package app.audio.player;

import android.media.MediaPlayer;

/**
 * Told when a streamed sound is ready and has started, and when it has played to its end.
 */
public interface PlaybackListener {

    void onPrepared(MediaPlayer mp);

    void onCompletion(MediaPlayer mp);
}
