/*
 * Reads System.nanoTime() to make monotonic time readings and shifts readings by durations;
 * AdjustedTimeMark wraps another mark and takes its stored adjustment off whatever that mark
 * reports.
 */
package app.time

import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.ExperimentalTime

/** The readings behind TimeSource.MonotonicTimeSource: System.nanoTime(). */
@ExperimentalTime
internal object MonotonicClock {
    fun read(): Long = System.nanoTime()

    /**
     * A reading taken 2,000,000 ns ago gives 2 ms.
     */
    fun elapsedFrom(reading: Long): Duration = (System.nanoTime() - reading).nanoseconds

    fun adjustReading(reading: Long, duration: Duration): Long = reading + duration.inWholeNanoseconds

    override fun toString(): String = "TimeSource(System.nanoTime())"
}

/** A mark moved by a duration: TimeMark's default plus/minus. */
@ExperimentalTime
internal class AdjustedTimeMark(val mark: TimeMark, val adjustment: Duration) : TimeMark {
    /**
     * If the wrapped mark reports 10 s and the adjustment is 3 s, this mark reports 7 s.
     */
    override fun elapsedNow(): Duration = mark.elapsedNow() - adjustment

    /**
     * Adds to the stored adjustment instead of wrapping this mark again, so repeated plus calls
     * still leave one layer.
     */
    override fun plus(duration: Duration): TimeMark = AdjustedTimeMark(mark, adjustment + duration)
}
