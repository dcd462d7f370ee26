// Stand-in for XPopup's BasePopupView (com.github.li-xiaojun:XPopup 2.x, not served). The popup is a
// full-screen layer shown in its own Dialog window: a shadow (unless hasShadowBg(false)) with the
// subclass's getImplLayoutId() content placed by the subclass kind (centre, bottom, top, full
// screen). show() creates the content once and calls onCreate(), then onShow() and the callback;
// dismiss(), back (dismissOnBackPressed) or a tap outside the content (dismissOnTouchOutside) close
// it and call onDismiss() and the callback.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private final FrameLayout container;
    private View implView;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        container = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(cap(widthMeasureSpec, getMaxWidth()), cap(heightMeasureSpec, getMaxHeight()));
            }
        };
    }

    private static int cap(int measureSpec, int max) {
        if (max <= 0) return measureSpec;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = mode == MeasureSpec.UNSPECIFIED ? max : Math.min(MeasureSpec.getSize(measureSpec), max);
        return MeasureSpec.makeMeasureSpec(size, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /** Where the content sits on the screen, and whether it spans the width / height. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    protected boolean isContentFullWidth() {
        return false;
    }

    protected boolean isContentFullHeight() {
        return false;
    }

    /** The content view: by default the subclass's getImplLayoutId() inflated into the popup. */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public View getPopupImplView() {
        return implView;
    }

    public BasePopupView show() {
        if (isShow()) return this;
        if (!created) {
            implView = createImplView();
            container.addView(implView);
            addView(container, new LayoutParams(isContentFullWidth() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    isContentFullHeight() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, getContentGravity()));
            setBackgroundColor(Boolean.FALSE.equals(popupInfo.hasShadowBg) ? Color.TRANSPARENT : 0x7F000000);
        }
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(!Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed));
        dialog.setOnDismissListener(d -> {
            onDismiss();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        });
        dialog.show();
        if (!created) {
            created = true;
            onCreate();
        }
        animateIn();
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    private void animateIn() {
        if (popupInfo.popupAnimation == PopupAnimation.TranslateFromTop) {
            container.post(() -> {
                container.setTranslationY(-container.getBottom());
                container.animate().translationY(0).setDuration(300).start();
            });
        } else {
            container.setAlpha(0f);
            container.animate().alpha(1f).setDuration(300).start();
        }
    }

    public void dismiss() {
        if (isShow()) dialog.dismiss();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public boolean isDismiss() {
        return !isShow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside)
                && (event.getX() < container.getLeft() || event.getX() > container.getRight()
                || event.getY() < container.getTop() || event.getY() > container.getBottom())) {
            dismiss();
        }
        return true;
    }
}
