/*
 * Holds fixed route name strings, built partly from shared prefixes so related routes stay
 * consistent.
 */
package app.common

object RouteNames {
   const val MEDITATION_BANNER = "meditation_banner"
   const val HOME = "home"

    const val CONCENTRATION = "concenteation"
    const val SLEEP = "sleep"

    const val MY_MUSIC = "mymusic"

    const val REST = "rest"

    const val SLEEPING_SOUND = "sleepingsound"
    const val MEDITATION = "meditation"
    /**
     * Expands to "meditation_", a prefix that callers can join with a suffix to form meditation
     * sub-routes.
     */
    const val MEDITATION_PREFIX = "${MEDITATION}_"
    const val MINE = "mine"
    /**
     * Built from MINE, so it expands to "mine_vip" and changes if MINE does.
     */
    const val MINE_VIP = "${MINE}_vip"

    //支付
    const val VIP_PAYMENT_PAY = "vippayment_pay"
    const val VIP_PAYMENT = "vippayment"
    const val VIP_PAYMENT_PAY_SUCCESS = "vippayment_pay_success"
    const val VIP_PAYMENT_PAY_FAIL = "vippayment_pay_fail"



}
