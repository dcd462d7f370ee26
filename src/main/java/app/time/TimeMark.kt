/*
 * Defines a point in time that reports how far the present is from it.
 */
package app.time

import kotlin.SinceKotlin
import kotlin.time.Duration
import kotlin.time.ExperimentalTime

@SinceKotlin("1.3")
@ExperimentalTime
public interface TimeMark {
    public fun elapsedNow(): Duration

    public operator fun plus(duration: Duration): TimeMark {
        return AdjustedTimeMark(this, duration)
    }

    public operator fun minus(duration: Duration): TimeMark {
        // Subtracting is adding the negated duration, so subclasses only need to override plus.
        return plus(-duration)
    }

    public fun hasPassedNow(): Boolean {
        // Zero elapsed time counts as passed, so the mark is passed from the exact moment it is
        // reached.
        return !elapsedNow().isNegative()
    }

    public fun hasNotPassedNow(): Boolean {
        return elapsedNow().isNegative()
    }
}
