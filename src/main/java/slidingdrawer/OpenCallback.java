package slidingdrawer;

/**
 * This interface is used to allow a callback when the SlidingDrawer opens.
 */
public interface OpenCallback {

    // Invoked when the SlidingDrawer opens.
    void onOpened();

}
