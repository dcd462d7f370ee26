/*
 * A status panel that inflates one layout and switches it between a loading state and an error
 * state showing an image, a message and an optional reload button. The showEmpty and showTimeOut
 * overloads fill in a default image and message, then all go through showError, which picks the
 * reload button's visibility from a type key. Callers attach the reload action through
 * setReLoadListener.
 */
package cn.talvilio.sleep.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import cn.talvilio.sleep.R;

public class ErrorCustomView extends LinearLayout {

    /**
     * Type keys compared in showError's switch; being final fields with literal values they are
     * constant variables, which lets them serve as case labels.
     */
    private final String emptyType="empty";

    private final String timeOutType="time_out";

    private TextView titleView;//标题

    private TextView reloadView;//重新加载

    private LinearLayout loadingLayout;//加载中的布局


    private ImageView imageView;

    private LinearLayout errorLayout;

    public ErrorCustomView(Context context) {
        this(context,null);
    }

    public ErrorCustomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ErrorCustomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view as root, so the lookups below find views inside the inflated
        // layout.
        LayoutInflater.from(context).inflate(R.layout.layout_error,this);
        titleView=findViewById(R.id.error_title);
        reloadView=findViewById(R.id.error_reload);
        loadingLayout=findViewById(R.id.layout_loading);
        imageView=findViewById(R.id.error_image);
        errorLayout=findViewById(R.id.layout_error);

    }

    public void showEmpty(){
        this.showEmpty(-1);
    }

    public void showEmpty(@DrawableRes int res){
        this.showEmpty(res,null);
    }

    @SuppressLint("ResourceType")
    public void showEmpty(@DrawableRes int res, String msg){
        // A non-positive res, such as the -1 passed by the shorter overloads, falls back to
        // ic_empty, and a null msg to the default empty text; an empty but non-null msg passes
        // through and becomes the unknown-error text in showError.
        this.showError(res<=0?R.mipmap.ic_empty:res,msg==null?"数据为空":msg,emptyType);
    }

    public void showLoading(){
        loadingLayout.setVisibility(VISIBLE);
        errorLayout.setVisibility(GONE);
    }

    public void showTimeOut(@DrawableRes int res){
        this.showTimeOut(res,null);
    }

    public void showTimeOut(){
        this.showTimeOut(-1);
    }

    @SuppressLint("ResourceType")
    public void showTimeOut(@DrawableRes int res, String msg){
        // Same fallbacks as showEmpty, but the timeout type leaves the reload button visible.
        this.showError(res<=0?R.mipmap.ic_empty:res,msg==null?"网络连接错误":msg,timeOutType);
    }

    @SuppressLint("ResourceType")
    public void showError(@DrawableRes int res,String msg,String type){
        if (res<=0){
            imageView.setImageResource(R.mipmap.ic_empty);
        }else {
            imageView.setImageResource(res);
        }
        if (TextUtils.isEmpty(msg)){
            titleView.setText("未知错误");
        }else {
            titleView.setText(msg);
        }
        loadingLayout.setVisibility(GONE);
        errorLayout.setVisibility(VISIBLE);
        // type must be non-null, since a switch on a null String throws NullPointerException; only
        // the empty type hides reload, and any other key shows it.
        switch (type){
            case emptyType:
                reloadView.setVisibility(GONE);
                break;
            case timeOutType:
                reloadView.setVisibility(View.VISIBLE);
                break;
            default:
                reloadView.setVisibility(VISIBLE);
                break;
        }
    }

    public void setReLoadListener(OnClickListener listener){
        if (null != reloadView){
            reloadView.setOnClickListener(listener);
        }
    }
}
