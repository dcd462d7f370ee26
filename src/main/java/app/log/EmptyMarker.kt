/*
 * Declares an empty class with no state, members or behavior.
 */
package app.log

class EmptyMarker {
}
