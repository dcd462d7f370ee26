/*
 * Exposes the ad library's log tag and numeric result codes only through getter functions, keeping
 * the constants themselves private. Nothing here acts on the codes; callers compare results
 * against the values these getters return, so changing a constant changes every such comparison.
 */
package ad.sdk

object AdConstants {
    // 广告库日志标签与编号常量
    private const val LIB_TAG = "lib-ad"
    /**
     * The four codes below follow the timeout code (200000), 200001 to 200004; 300001 stands
     * apart.
     */
    private const val CODE_TIMEOUT = 200000

    private const val CODE_AD_NULL = CODE_TIMEOUT + 1
    private const val CODE_NO_AD = CODE_TIMEOUT + 2
    private const val CODE_NO_ACTIVITY = CODE_TIMEOUT + 3
    private const val CODE_NO_CONTAINER = CODE_TIMEOUT + 4

    private const val CODE_SPECIAL = 300001

    fun getCodeNoActivity(): Int = CODE_NO_ACTIVITY

    fun getCodeNoAd(): Int = CODE_NO_AD

    fun getCodeAdNull(): Int = CODE_AD_NULL

    fun getCodeTimeout(): Int = CODE_TIMEOUT

    fun getLibTag(): String = LIB_TAG

    fun getCodeSpecial(): Int = CODE_SPECIAL

    fun getCodeNoContainer(): Int = CODE_NO_CONTAINER
}
