// Stand-in for RxHttp's rxhttp.wrapper.entity.ProgressT (library not served): a progress item, or the
// final result.
package rxhttp.wrapper.entity;

public class ProgressT<T> extends Progress {
    private T result;

    public ProgressT(int progress, long currentSize, long totalSize) {
        super(progress, currentSize, totalSize);
    }

    public ProgressT(T result) {
        super(100, -1, -1);
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
