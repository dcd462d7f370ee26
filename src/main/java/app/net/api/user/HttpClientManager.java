package app.net.api.user;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import app.core.common.util.AppContextHolder;
import okhttp3.OkHttpClient;
import rxhttp.RxHttpPlugins;

/**
 * The HTTP client of the app: builds the OkHttp client, sets the default domain, and keeps the shared
 * headers (the session id among them) that every request carries.
 */
public class HttpClientManager {
    /** The setting that points the app at its server; it wins over the host passed to init. */
    public static final String BASE_URL_PROPERTY = "sleep.api.baseUrl";

    public static final HttpClientManager instance = new HttpClientManager();

    private final Map<String, String> headers = new ConcurrentHashMap<>();

    private HttpClientManager() {
    }

    public void init(Context context, String host, Map<String, String> headers, boolean debug) {
        AppContextHolder.init(context);
        ApiConfig.defaultDomain = System.getProperty(BASE_URL_PROPERTY, host);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) putHeader(entry.getKey(), entry.getValue());
        }
        RxHttpPlugins.init(new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build());
        RxHttpPlugins.setOnParamAssembly(param -> {
            for (Map.Entry<String, String> entry : this.headers.entrySet()) {
                param.removeAllHeader(entry.getKey());
                param.addHeader(entry.getKey(), entry.getValue());
            }
            return param;
        });
    }

    public void putHeader(String key, String value) {
        headers.put(key, value == null ? "" : value);
    }

    public String getHeader(String key) {
        return headers.get(key);
    }
}
