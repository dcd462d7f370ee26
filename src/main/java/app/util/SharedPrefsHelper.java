/*
 * Wraps the SharedPreferences file "shared_data" behind static methods. The constructor stores the
 * preferences and one editor in static fields, so an instance must be created before any static
 * call; until then prefs and editor are null and every method throws NullPointerException. All
 * writes go through that shared editor and are committed synchronously. Objects and lists are
 * stored as Gson JSON strings and rebuilt by getObject or getList.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SharedPrefsHelper {

    public SharedPrefsHelper(Context ctx) {
        // Each construction replaces the static fields. Any Context opens the same named file.
        prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static final String PREFS_NAME = "shared_data";

    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;


    public static void putValue(String key, Object value) {
        // The type checks run in order: String, Integer, Boolean, Float, Long. Anything else,
        // including Double, is stored as its toString() text, and a null value throws at
        // value.toString().
        if (value instanceof String)
            editor.putString(key, (String) value);
        else if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float)
            editor.putFloat(key, (Float) value);
        else if (value instanceof Long)
            editor.putLong(key, (Long) value);
        else
            editor.putString(key, value.toString());

        editor.commit();
    }

    public static void putObject(String key, Object obj) {
        String json = new Gson().toJson(obj);
        editor.putString(key,json).commit();
    }

    public static Object getValue(String key, Object defaultValue) {
        // The runtime type of the default picks the getter. A value saved through putValue with a
        // Long must be read with a Long default such as 0L; a mismatched type makes
        // SharedPreferences throw ClassCastException. A null or other default reads the key as a
        // string, with null as its default.
        if (defaultValue instanceof String)
            return prefs.getString(key, (String) defaultValue);
        else if (defaultValue instanceof Integer)
            return prefs.getInt(key, (Integer) defaultValue);
        else if (defaultValue instanceof Boolean)
            return prefs.getBoolean(key, (Boolean) defaultValue);
        else if (defaultValue instanceof Float)
            return prefs.getFloat(key, (Float) defaultValue);
        else if (defaultValue instanceof Long)
            return prefs.getLong(key, (Long) defaultValue);
        else
            return prefs.getString(key, null);
    }

    public static String getString(String key) {
        // A missing key gives "" rather than null. Gson.fromJson on "" returns null, so getObject
        // also returns null for a missing key.
        return prefs.getString(key, "");
    }

    public static long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    public static int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public static boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public static <T> T getObject(String key,Class<T> clazz) {
        String json = getString(key);
        return new Gson().fromJson(json,clazz);
    }

    // 将保存的JSON数组解析为对象列表
    public static <T> List<T> getList(String key,Class<T> clazz){
        String json = getString(key);
        // getString never returns null, so the isEmpty check is the real missing-key test. The
        // stored text must be a JSON array, otherwise getAsJsonArray throws. Each element is
        // converted to clazz on its own.
        if (json == null || json.isEmpty())
            return null;

        List<T>list = new ArrayList<>();
        for(JsonElement jsonElement : new JsonParser().parse(json).getAsJsonArray()){
            list.add(new Gson().fromJson(jsonElement,clazz));
        }
        return list;
    }

    /**
     * 删除一个key
     */
    public static void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

    /**
     * 删除全部
     */
    public static void clear() {
        // Removes every key in "shared_data", including keys written by other code through this
        // file.
        editor.clear();
        editor.commit();
    }


    /**
     * 获得全部键值对
     */
    public static Map<String, ?> getAll() {
        return prefs.getAll();
    }

    /**
     * 判断是否含有某个key
     */
    public static boolean contains(String key) {
        return prefs.contains(key);
    }

}
