/*
 * Keeps a record of open activities in push order so the app can look them up by class, finish
 * chosen ones, or finish them all and exit. The stack is static and is created by the first push,
 * and the singleton from getInstance shares it. Callers push each activity themselves, and the
 * finish methods drop an activity from the record before asking it to finish.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {
  private static final String LOG_TAG = "AppManager";
  private static ActivityStack instance;
  private static Stack<Activity> activities;

  private ActivityStack() {}

  /** 单一实例 */
  public static ActivityStack getInstance() {
    if (instance == null) {
      instance = new ActivityStack();
    }
    return instance;
  }

  /** 添加Activity到堆栈 */
  public void push(Activity activity) {
    if (activities == null) {
      activities = new Stack<>();
    }
    activities.add(activity);
  }

  /** 获取当前Activity（堆栈中最后一个压入的） */
  public Activity getTopActivity() {
    // Returns the most recently pushed entry; on an empty stack, lastElement throws
    // NoSuchElementException.
    return activities.lastElement();
  }

  /** 结束当前Activity（堆栈中最后一个压入的） */
  public void finishTopActivity() {
    Activity activity = activities.lastElement();
    finishActivity(activity);
  }

  /** 结束指定类名的Activity */
  @SuppressWarnings("deprecation")
  public void finishActivity(Class<?> cls) {
    // Removal goes through the iterator so the loop can keep scanning; every entry of exactly this
    // class is removed, and subclasses do not match.
    Iterator<Activity> iterator = activities.iterator();
    while (iterator.hasNext()) {
      Activity _activity = iterator.next();
      if (cls.equals(_activity.getClass())) {
        iterator.remove();
        // Skips finish for an activity that is already finishing, so it is not asked twice.
        if (!_activity.isFinishing()) {
          _activity.finish();
        }
      }
    }
  }

  /** 判断页面栈中是否已经存在该类型页面。 */
  public boolean hasActivityOfSameClass(Activity activity) {
    if (activity != null) {
      Iterator<Activity> iterator = activities.iterator();
      while (iterator.hasNext()) {
        Activity _activity = iterator.next();
        if (activity != null && activity.getClass().equals(_activity.getClass())) {
          return true;
        }
      }
    }
    return false;
  }

  /** 结束指定的Activity */
  @SuppressWarnings("deprecation")
  public void finishActivity(Activity activity) {
    if (activity != null) {
      Iterator<Activity> iterator = activities.iterator();
      while (iterator.hasNext()) {
        Activity _activity = iterator.next();
        // Matches by reference, so only this very instance is removed, even if others of the same
        // class are stacked.
        if (activity != null && activity == _activity) {
          iterator.remove();
          if (!activity.isFinishing()) {
            activity.finish();
            activity = null;
          }
        }
      }
    }
  }

  /** 结束所有Activity */
  public void finishAll() {
    if (activities != null) {
      int activityCount = activities.size();
      // Finishes the activities in push order, oldest first, then empties the record with one
      // clear.
      for (int i = 0; i < activityCount; i++) {
        if (activities.get(i) != null) {
          activities.get(i).finish();
        }
      }
      activities.clear();
    }
  }

  /** 退出应用程序 */
  public void exitApp(Context context) {
    finishAll();
    // Ends the process with status 0 after the activities have been asked to finish.
    System.exit(0);
  }

  /** 判断页面栈中是否存在指定类型的页面。 */
  public boolean hasActivity(Class<?> cls) {
    Iterator<Activity> iterator = activities.iterator();
    while (iterator.hasNext()) {
      Activity _activity = iterator.next();
      if (cls.equals(_activity.getClass())) {
        return true;
      }
    }
    return false;
  }

  /** 返回页面栈中第一个指定类型的Activity，没有则返回null */
  public Activity getActivity(Class<?> cls) {
    Iterator<Activity> iterator = activities.iterator();
    while (iterator.hasNext()) {
      Activity _activity = iterator.next();
      if (cls.equals(_activity.getClass())) {
        return _activity;
      }
    }
    return null;
  }
}
