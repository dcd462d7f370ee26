package app.audio.player;

/**
 * The meditation course player. currentIndex holds the id of the course it has loaded.
 */
public class CoursePlayer extends StreamPlayer {

    private static final CoursePlayer INSTANCE = new CoursePlayer();

    private int currentIndex = -1;

    public static CoursePlayer getInstance() {
        return INSTANCE;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
}
