/*
 * Keeps one loading popup over the current top activity. Each show dismisses any popup still held,
 * then builds a fresh one. dismiss closes whichever popup is held.
 */
package ad.sdk.dislike

import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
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
        // With no top activity, show returns without touching the held popup.
        val activity = ActivityUtils.getTopActivity() ?: return
        
        // 已有弹窗时先关闭
        if (loadingView != null) {
            dismiss()
        }
        
        loadingView = XPopup.Builder(activity)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .asLoading("加载中")
        
        // The popup was just built, so this check normally passes and shows it.
        if (loadingView?.isShow() == false) {
            loadingView?.show()
        }
    }

    /**
     * 关闭加载动画
     */
    fun dismiss() {
        // The reference is not cleared, so a later show dismisses this same popup again before
        // replacing it.
        loadingView?.dismiss()
    }
}
