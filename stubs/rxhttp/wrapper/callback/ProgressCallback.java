// Stand-in for RxHttp's rxhttp.wrapper.callback.ProgressCallback (library not served).
package rxhttp.wrapper.callback;

public interface ProgressCallback {
    void onProgress(int progress, long currentSize, long totalSize);
}
