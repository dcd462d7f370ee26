package app.util2

import java.util.Objects

/** 空值合法性校验工具 */
object NullChecks {
    /**
     * 二次封装 Objects.requireNonNull 方法
     * @param obj Object? 需要校验的对象
     * @param message String 错误提示
     * @return T 返回校验通过的对象实例
     * @throws NullPointerException 当对象为 null 时抛出
     */
    @JvmStatic
    fun <T> requireNotNull(obj: T?, message: String): T {
        // Returns obj itself when it is non-null, otherwise throws NullPointerException with
        // message.
        return Objects.requireNonNull(obj, message)!!
    }
}
