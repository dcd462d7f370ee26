// Stand-in for RxHttp's rxhttp.wrapper.exception.HttpStatusCodeException (library not served): a non-2xx
// HTTP answer.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class HttpStatusCodeException extends IOException {
    private final int statusCode;

    public HttpStatusCodeException(Response response) {
        super(response.code() + " " + response.message());
        statusCode = response.code();
    }

    public int getStatusCode() {
        return statusCode;
    }
}
