/*
 * Holds one constant string, a path prefix ending in a slash.
 */
package app.log

object ViewPaths {
    const val VIEW_PATH = "ad/view/"
}
