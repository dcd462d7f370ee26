/*
 * Keeps one text value in a file named by fileName, either in the app's cache directory or at the
 * root of external storage, and reads back its first line. Each write replaces the whole file, and
 * each read stops at the first line break, so a value that contains newlines comes back cut short.
 * Read methods return "" on any exception and null for an empty file. Write and reset methods
 * print the stack trace and report success as a boolean. The external read opens the fixed path in
 * fileSpec, while the external write and reset resolve the directory through Environment.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

/**
 * 缓存工具类
 */
public class CacheFileUtil {

    private static String fileName = "mapzuid.txt";
    private static String fileSpec = "/mnt/sdcard/mapzuid.txt";

    /**
     * Empties the file by deleting and recreating it. When the file does not exist, nothing is
     * created and true is still returned. False comes back only when an exception is thrown.
     */
    public static boolean resetExternalCache(){
        try {
            File file = new File(Environment.getExternalStorageDirectory(), fileName);
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
            return true;
        } catch(Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same delete-and-recreate reset as resetExternalCache, but inside context.getCacheDir(); a
     * missing file stays missing.
     */
    public static boolean resetCacheFile(Context context){
        try {
            File file = new File(context.getCacheDir(), fileName);
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
            return true;
        } catch(Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String readExternalCache() {
        String str = null;
        // Try-with-resources closes the reader. readLine gives null for an empty file, so callers
        // can get either null or "".
        try (BufferedReader br = new BufferedReader(new FileReader(fileSpec))) {
            str = br.readLine();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return str;
    }

    public static String readCacheFile(Context context) {
        String str = null;
        try {
            File file = new File(context.getCacheDir(), fileName);
            FileReader fr = new FileReader(file.getPath());
            BufferedReader br = new BufferedReader(fr);
            str = br.readLine();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return str;
    }

    public static boolean writeCacheFile(Context context, String s) {
        try {
            File file = new File(context.getCacheDir(), fileName);
            // FileWriter is opened without the append flag, so the old content is replaced; s is
            // written with no trailing newline, which suits the single readLine in the read
            // methods.
            FileWriter fw = new FileWriter(file);
            fw.write(s);
            fw.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static boolean writeExternalCache(String s) {
        try {
            File file = new File(Environment.getExternalStorageDirectory(), fileName);
            FileWriter fw = new FileWriter(file);
            fw.write(s);
            fw.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
