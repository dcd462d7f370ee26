package ad.sdk

object AdConstants {
    // 广告库日志标签与编号常量
    private const val LIB_TAG = "lib-ad"
    /**
     * The four codes below are consecutive offsets from this base, 200001 to 200004; 300001 stands
     * apart.
     */
    private const val CODE_BASE = 200000

    private const val CODE_SECOND = CODE_BASE + 1
    private const val CODE_THIRD = CODE_BASE + 2
    private const val CODE_FOURTH = CODE_BASE + 3
    private const val CODE_FIFTH = CODE_BASE + 4

    private const val CODE_SPECIAL = 300001

    fun getCodeFourth(): Int = CODE_FOURTH

    fun getCodeThird(): Int = CODE_THIRD

    fun getCodeSecond(): Int = CODE_SECOND

    fun getCodeBase(): Int = CODE_BASE

    fun getLibTag(): String = LIB_TAG

    fun getCodeSpecial(): Int = CODE_SPECIAL

    fun getCodeFifth(): Int = CODE_FIFTH
}
