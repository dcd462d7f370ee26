/*
 * Defines a source of time marks, with a monotonic implementation whose marks hold a raw reading
 * as a Long. Elapsed time and shifting both go through MonotonicClock, so a mark's value is
 * meaningful only against that clock's own readings.
 */
package app.time

import kotlin.SinceKotlin
import kotlin.jvm.JvmInline
import kotlin.time.Duration
import kotlin.time.ExperimentalTime

@SinceKotlin("1.3")
@ExperimentalTime
public interface TimeSource {
    public fun markNow(): TimeMark

    /**
     * Each call takes a fresh reading, so two marks can be compared for the time between them.
     */
    public object MonotonicTimeSource : TimeSource {
        override fun markNow(): ValueTimeMark {
            return ValueTimeMark(MonotonicClock.read())
        }

        override fun toString(): String {
            return MonotonicClock.toString()
        }

        // Mark stored as a raw monotonic reading
        @JvmInline
        @SinceKotlin("1.7")
        @ExperimentalTime
        public value class ValueTimeMark(private val reading: Long) : TimeMark {
            override fun elapsedNow(): Duration {
                return MonotonicClock.elapsedFrom(reading)
            }

            /**
             * Shifting returns a new mark with an adjusted reading rather than wrapping this one,
             * so the return type stays ValueTimeMark.
             */
            override fun plus(duration: Duration): ValueTimeMark {
                return ValueTimeMark(MonotonicClock.adjustReading(reading, duration))
            }

            override fun minus(duration: Duration): ValueTimeMark {
                return ValueTimeMark(MonotonicClock.adjustReading(reading, -duration))
            }

            /**
             * Gives the same results as the interface defaults, restated so the inline value class
             * answers them itself.
             */
            override fun hasPassedNow(): Boolean {
                return !elapsedNow().isNegative()
            }

            override fun hasNotPassedNow(): Boolean {
                return elapsedNow().isNegative()
            }
        }
    }

    public companion object
}
