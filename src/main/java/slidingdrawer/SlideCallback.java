package slidingdrawer;

/**
 * This interface is used to allow a callback when the SlidingDrawer
 * opens and closes.
 */
public interface SlideCallback {

    /**
     * Invoked when the SlidingDrawer opens.
     */
    void onOpened();


    /**
     * Invoked when the SlidingDrawer closes.
     */
    void onClosed();

}
