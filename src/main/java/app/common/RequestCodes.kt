/*
 * Holds one shared numeric request code for the app.
 */
package app.common

object RequestCodes {
    const val REQUEST_CODE = 10001
}
