/*
 * Keeps one user identifier as a single line in a file named zjzuid.txt, either in the app's cache
 * directory or on external storage. Write methods replace the content, read methods return the
 * first line, and reset methods empty the file. Each method opens the file afresh and catches
 * every exception, printing the trace and returning false or an empty string instead of throwing.
 */
package app.login.core;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

/**
 * 存放用户标识(UID)的文件缓存类
 */
public class UidFileCache {

  /**
   * Empties the file by deleting and recreating it, only when it already exists; a missing file
   * still returns true.
   */
  public static boolean resetExternalUid() {
    try {
      File uidFile = new File(Environment.getExternalStorageDirectory(), "zjzuid.txt");  //外部存储地址
      if (uidFile.exists()) {
        uidFile.delete();
        uidFile.createNewFile();
      }

      return true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public static boolean resetCacheUid(Context ctx) {
    try {
      File uidFile = new File(ctx.getCacheDir(), "zjzuid.txt");
      if (uidFile.exists()) {
        uidFile.delete();
        uidFile.createNewFile();
      }

      return true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * readLine returns null for an empty file, so callers can get null as well as the empty string
   * returned on an exception.
   */
  public static String readExternalUid() {
    try (BufferedReader bufRead = new BufferedReader(new FileReader("/mnt/sdcard/zjzuid.txt"))) {
      return bufRead.readLine();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  public static String readCacheUid(Context ctx) {
    try {
      File infoFile = new File(ctx.getCacheDir(), "zjzuid.txt");
      FileReader fileRead = new FileReader(infoFile.getPath());
      BufferedReader bufRead = new BufferedReader(fileRead);
      return bufRead.readLine();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  public static boolean writeCacheUid(Context ctx, String uidInfo) {
    try {
      File uidFile = new File(ctx.getCacheDir(), "zjzuid.txt");
      // FileWriter without append truncates, so the previous identifier is replaced.
      FileWriter fw = new FileWriter(uidFile);

      fw.write(uidInfo);
      fw.close();

      return true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public static boolean writeExternalUid(String uidInfo) {
    try {
      File uidFile = new File(Environment.getExternalStorageDirectory(), "zjzuid.txt");
      FileWriter fw = new FileWriter(uidFile);
      fw.write(uidInfo);
      fw.close();

      return true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

}
