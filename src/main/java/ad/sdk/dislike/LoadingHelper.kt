package ad.sdk.dislike

import ad.common.util.activity.ActivityTracker
import ad.widget.popup.builder.LoadingPopupBuilder
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * 全局 Loading 工具类
 * 使用 XPopup 实现
 */
object LoadingHelper {
    
    private var loadingView: LoadingPopupView? = null

    /**
     * 显示加载动画
     */
    fun show() {
        // Without a top activity nothing is shown, and any earlier loading view is left as it was.
        val activity = ActivityTracker.getTopActivity() ?: return
        
        // 已有弹窗时先关闭
        if (loadingView != null) {
            dismiss()
        }
        
        // Only one view is held at a time. Back press can close it, but a touch outside never
        // does.
        loadingView = LoadingPopupBuilder(activity)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .asLoading("加载中") as LoadingPopupView
        
        if (loadingView?.OooOooO() == false) {
            loadingView?.Oooo0o0()
        }
    }

    /**
     * 关闭加载动画
     */
    fun dismiss() {
        loadingView?.OooOOOo()
    }
}
