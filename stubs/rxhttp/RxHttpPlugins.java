// Stand-in for RxHttp's rxhttp.RxHttpPlugins (library not served): the shared OkHttpClient and the hook
// that every param passes through before its request is built.
package rxhttp;

import io.reactivex.rxjava3.functions.Function;
import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.AbstractParam;

public class RxHttpPlugins {
    private static OkHttpClient okHttpClient;
    private static Function<AbstractParam<?>, AbstractParam<?>> onParamAssembly;

    public static void init(OkHttpClient client) {
        okHttpClient = client;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) okHttpClient = new OkHttpClient();
        return okHttpClient;
    }

    public static void setOnParamAssembly(Function<AbstractParam<?>, AbstractParam<?>> function) {
        onParamAssembly = function;
    }

    public static AbstractParam<?> onParamAssembly(AbstractParam<?> param) {
        if (onParamAssembly == null) return param;
        try {
            return onParamAssembly.apply(param);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
