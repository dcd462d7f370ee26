/*
 * Fetches a URL's body as one string on AsyncTask's background thread. Callers subclass it and
 * override onPostExecute to use the result, as DownloadConfirmDialog does. Each request is a GET
 * with 15-second connect and read timeouts.
 */
package ad.sdk.download;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkRequestTask extends AsyncTask<String, Void, String> {
    public static final String TAG = "NetworkRequestAsyncTask";
    public static final String METHOD_GET = "GET";
    public static final int CONNECT_TIMEOUT_MS = 15 * 1000;
    public static final int READ_TIMEOUT_MS = 15 * 1000;
    private WeakReference<Activity> activityRef;

    public NetworkRequestTask(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }

    /**
     * Only the first argument is used. Lines are joined with no separators, so the body comes back
     * as a single line. An empty URL or any IOException returns null, and that includes the
     * exception that getInputStream throws for HTTP error statuses. The connection is always
     * disconnected in finally.
     */
    @Override
    public String doInBackground(String... strings) {
        String url = strings[0];
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection httpConnection = null;
        try {
            httpConnection = (HttpURLConnection) new URL(url).openConnection();
            httpConnection.setRequestMethod(METHOD_GET);
            httpConnection.setReadTimeout(READ_TIMEOUT_MS);
            httpConnection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            httpConnection.connect();

            InputStream is = httpConnection.getInputStream();
            // Uses the platform default charset, not one taken from the response headers.
            InputStreamReader isr = new InputStreamReader(is);// 将字节流转换为字符流
            BufferedReader br = new BufferedReader(isr);// 创建缓存字符

            StringBuilder body = new StringBuilder();
            String str;
            while (((str = br.readLine()) != null)) {
                body.append(str);
            }
            br.close();
            isr.close();
            return body.toString();
        } catch (IOException e) {
            return null;
        } finally {
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
        }
    }

}
