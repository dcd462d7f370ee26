// Stand-in for RxHttp's rxhttp.wrapper.param.AbstractParam (library not served): url, method and headers
// of one request, and the OkHttp Request built from them.
package rxhttp.wrapper.param;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class AbstractParam<P extends AbstractParam<P>> {
    private String url;
    private final Method method;
    private final Headers.Builder headersBuilder = new Headers.Builder();

    public AbstractParam(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    protected final P self() {
        return (P) this;
    }

    public P setUrl(String url) {
        this.url = url;
        return self();
    }

    public String getSimpleUrl() {
        return url;
    }

    public Method getMethod() {
        return method;
    }

    /** Never null: an empty Headers when none was added. */
    public Headers getHeaders() {
        return headersBuilder.build();
    }

    public P addHeader(String key, String value) {
        headersBuilder.add(key, value);
        return self();
    }

    public P removeAllHeader(String key) {
        headersBuilder.removeAll(key);
        return self();
    }

    public HttpUrl getHttpUrl() {
        return HttpUrl.get(url);
    }

    public abstract RequestBody getRequestBody();

    /** The body is built before the headers are read, so a param may move its headers into the body. */
    public Request buildRequest() {
        HttpUrl httpUrl = getHttpUrl();
        RequestBody body = getRequestBody();
        return new Request.Builder().url(httpUrl).method(method.name(), body).headers(getHeaders()).build();
    }
}
