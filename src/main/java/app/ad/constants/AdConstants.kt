/*
 * Groups shared ad constants; both code bounds are strings, not numbers.
 */
package app.ad.constants

object AdConstants {
    const val MIN_CODE = "10000"
    const val MAX_CODE = "99999"
    const val ZERO = 0

}
