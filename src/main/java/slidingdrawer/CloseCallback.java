package slidingdrawer;

/**
 * This interface is used to allow a callback when the SlidingDrawer closes.
 */
public interface CloseCallback {

    // Invoked when the SlidingDrawer closes.
    void onClosed();

}
