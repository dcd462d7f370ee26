package ad.sdk.download;

import org.json.JSONObject;

/**
 * Reads the app's name and version from the GDT download-info answer
 * ({"ret":0,"data":{"appName":..,"versionName":..}}).
 */
public class AppInfoParser {

    public static class AppInfo {
        public String name;
        public String version;
    }

    /**
     * Null when the answer is missing, not JSON, or reports an error.
     */
    public static AppInfo parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(json);
            JSONObject data = root.optJSONObject("data");
            if (root.optInt("ret", -1) != 0 || data == null) {
                return null;
            }
            AppInfo info = new AppInfo();
            info.name = data.optString("appName");
            info.version = data.optString("versionName");
            return info;
        } catch (Exception e) {
            return null;
        }
    }
}
