// Stand-in for RxHttp's rxhttp.wrapper.param.AbstractBodyParam (library not served): a param with a body,
// holding the upload progress callback.
package rxhttp.wrapper.param;

import rxhttp.wrapper.callback.ProgressCallback;

public abstract class AbstractBodyParam<P extends AbstractBodyParam<P>> extends AbstractParam<P> {
    private ProgressCallback progressCallback;

    public AbstractBodyParam(String url, Method method) {
        super(url, method);
    }

    public P setProgressCallback(ProgressCallback callback) {
        progressCallback = callback;
        return self();
    }

    public ProgressCallback getProgressCallback() {
        return progressCallback;
    }
}
