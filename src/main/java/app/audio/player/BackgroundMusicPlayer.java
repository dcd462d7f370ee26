package app.audio.player;

/**
 * The background sound (the home banner's sounds, the sleep timer's sound), repeated until stopped.
 */
public class BackgroundMusicPlayer extends StreamPlayer {

    private static final BackgroundMusicPlayer INSTANCE = new BackgroundMusicPlayer();

    public static BackgroundMusicPlayer getInstance() {
        return INSTANCE;
    }

    @Override
    protected boolean isLooping() {
        return true;
    }

    public void play(String url) {
        play(url, null);
    }
}
