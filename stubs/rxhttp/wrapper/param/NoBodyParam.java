// Stand-in for RxHttp's rxhttp.wrapper.param.NoBodyParam (library not served): a request whose fields go
// into the query.
package rxhttp.wrapper.param;

import okhttp3.RequestBody;

public class NoBodyParam extends AbstractParam<NoBodyParam> {
    public NoBodyParam(String url, Method method) {
        super(url, method);
    }

    public NoBodyParam add(String key, Object value) {
        return addQuery(key, value);
    }

    @Override
    public RequestBody getRequestBody() {
        return null;
    }
}
