package app.audio.player;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

/**
 * One Android MediaPlayer that streams a sound from its URL: play prepares it asynchronously and
 * starts it once ready; pause, resume and stop act on what is loaded. The players of the app
 * (background, course, ambient preview, sound effect) each hold one.
 */
abstract class StreamPlayer {

    protected MediaPlayer player;
    private boolean prepared;
    private float volume = 1f;

    protected StreamPlayer() {
        player = createPlayer();
    }

    private MediaPlayer createPlayer() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        return mediaPlayer;
    }

    /**
     * Whether the sound repeats when it reaches its end.
     */
    protected boolean isLooping() {
        return false;
    }

    public void play(String url, PlaybackListener listener) {
        if (player == null) {
            player = createPlayer();
        }
        prepared = false;
        player.reset();
        try {
            player.setDataSource(url);
        } catch (Exception e) {
            return;
        }
        player.setLooping(isLooping());
        player.setVolume(volume, volume);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            if (listener != null) {
                listener.onPrepared(mp);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onCompletion(mp);
            }
        });
        player.prepareAsync();
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
        }
    }

    public void stop() {
        if (player != null) {
            prepared = false;
            player.reset();
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    /**
     * Frees the MediaPlayer; the next play builds a new one.
     */
    public void release() {
        if (player != null) {
            prepared = false;
            player.release();
            player = null;
        }
    }
}
