/*
 * Shows toasts centered on screen after several filters. showToast drops empty text, drops
 * unforced messages while NetworkUtils.isConnected() is false, and drops a message equal to the
 * last one shown within DEBOUNCE_MILLIS. Calls from other threads are posted to the handler built
 * in init, which runs dispatch on the main thread. init must therefore run first, on the main
 * thread, since it also supplies the Context used for every toast. Positive types reuse one cached
 * Toast per type, and type 0 makes a new Toast each time.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.talvilio.sleep.R;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * Toast帮助类
 */
public class ToastUtil {
    private static final String TAG = "ToastHelper";
    /**
     * 不可复用的Toast
     */
    public static final int TYPE_PLAIN = 0;
    /**
     * 可复用的Toast
     */
    public static final int TYPE_REUSABLE = 1;
    /**
     * 防抖时间间隔区间
     */
    private static final int DEBOUNCE_MILLIS = 2000; //2秒内防抖

    /**
     * 上一次展示Toast的时间
     */
    private static long lastShowTime = 0L;
    /**
     * 上一次展示的消息内容
     */
    private static String lastMessage = null;
    private static Context appContext;
    private static Handler handler;
    private static Toast customToast;

    /**
     * 可复用的Toast缓存池
     */
    private static SparseArray<Toast> toastCache = new SparseArray<>();

    /**
     * 显示Toast初始化(须在主线程调用)
     */
    public static void init(Context context){
        if(!isMainThread()){
            throw new RuntimeException("must call in main thread!");
        }
        appContext = context;
        // The Handler is built on the main thread, as the check above enforces, so it binds to the
        // main Looper. arg1 carries the type, arg2 is 1 for a forced message, and obj holds the
        // text.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                ToastUtil.dispatch(msg.arg1,(String)msg.obj,msg.arg2==1);
            }
        };
    }

    /**
     * 显示Toast
     */
    public static void showShort(Context context,int resId){
        showToast(TYPE_PLAIN,context.getString(resId),false);
    }

    /**
     * 显示可复用的Toast
     */
    public static void showLong(Context context,int resId){
        // Uses the reusable cached toast. The duration still comes from the text length in
        // showToast, not from the method name.
        showToast(TYPE_REUSABLE,context.getString(resId),false);
    }

    /**
     * 显示指定类型的Toast
     */
    public static void showTyped(Context ctx,final int type,final int resId){
        showToast(type,ctx.getString(resId),false);
    }

    /**
     * 显示Toast
     */
    public static void showShortText(final String text){
        showToast(TYPE_PLAIN,text,false);
    }

    /**
     * 显示强制Toast
     */
    public static void showShortForced(Context context,final String text){
        showToast(TYPE_PLAIN,text,true);
    }


    /**
     * 自定义Toast
     */
    public static void showCustomView(Context ctx,final String text){
        // Skips the empty, network and debounce checks of showToast and does no thread hop. The
        // previous custom toast is cancelled first, so only the newest one remains.
        View layout = LayoutInflater.from(ctx).inflate(R.layout.toast_view, null);
        TextView textView = layout.findViewById(R.id.toast_text);
        textView.setText(text);
        if(customToast != null){
            customToast.cancel();
        }
        customToast = new Toast(ctx);
        customToast.setDuration(Toast.LENGTH_SHORT);
        customToast.setView(layout);
        customToast.setGravity(Gravity.CENTER,0,0);
        customToast.show();
    }

    /**
     * 是否是主线程
     */
    private static boolean isMainThread(){
        Looper looper = Looper.myLooper();
        if(looper == null || looper != Looper.getMainLooper()){
            return false;
        }else {
            return  true;
        }
    }

    /**
     * 分发消息
     */
    public static void dispatch(final int type,final String message,final boolean forced){
        showToast(type,message,forced);
    }

    /**
     * 显示 Toast
     */
    private static void showToast(final int type,final String text,final boolean forced){
        if(StringUtils.isEmpty(text)){
            return ;
        }
        if(!forced && !NetworkUtils.isConnected()){
            return ;
        }
        //防抖处理
        if(System.currentTimeMillis()-lastShowTime < DEBOUNCE_MILLIS && text != null && text.equals(lastMessage)){
            return ;
        }
        //非主线程时转到主线程处理
        boolean isOnMainThread = isMainThread();
        if(!isOnMainThread){
            Message message = handler.obtainMessage();
            message.arg1 = type;
            message.arg2 = 0;
            if(forced){
                message.arg2 = 1;
            }
            message.obj = text;
            message.sendToTarget();
            return ;
        }
        lastMessage = text;
        lastShowTime = System.currentTimeMillis();
        // Text longer than 50 characters gets LENGTH_LONG; for example, 51 characters is long and
        // 50 is short.
        final int duration = (text.length()>50)?Toast.LENGTH_LONG:Toast.LENGTH_SHORT;
        // Any positive type works as a cache key, so callers can define more reusable slots than
        // TYPE_REUSABLE. A cached toast gets its text and duration updated before show().
        if(type >0){
            Toast toast = toastCache.get(type);
            if(toast == null){
                synchronized (ToastUtil.class){
                    toast = Toast.makeText(appContext,text,duration);
                    toastCache.put(type,toast);
                }
            }else {
                toast.setText(text);
                toast.setDuration(duration);
            }
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
        }else {
            Toast toast = Toast.makeText(appContext,text,duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

}
