// Stand-in for RxHttp's rxhttp.wrapper.param.Method (library not served): the HTTP methods the params use.
package rxhttp.wrapper.param;

public enum Method {
    GET, POST
}
