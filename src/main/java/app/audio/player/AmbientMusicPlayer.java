package app.audio.player;

/**
 * Plays a sound's preview in its detail sheet, apart from the background sound.
 */
public class AmbientMusicPlayer extends StreamPlayer {

    private static final AmbientMusicPlayer INSTANCE = new AmbientMusicPlayer();

    public static AmbientMusicPlayer getInstance() {
        return INSTANCE;
    }
}
