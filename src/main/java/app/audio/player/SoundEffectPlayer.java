package app.audio.player;

/**
 * Plays a short voice prompt once, at the given volume.
 */
public class SoundEffectPlayer extends StreamPlayer {

    private static final SoundEffectPlayer INSTANCE = new SoundEffectPlayer();

    public static SoundEffectPlayer getInstance() {
        return INSTANCE;
    }

    public void playFile(String path, float volume) {
        setVolume(volume);
        play(path, null);
    }
}
