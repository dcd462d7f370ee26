/*
 * Converts durations in both directions between java.time and kotlin.time by splitting them into
 * whole seconds plus nanoseconds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.time.jvm

import kotlin.SinceKotlin
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration
import kotlin.WasExperimental

@SinceKotlin("1.6")
@WasExperimental(markerClass = [ExperimentalTime::class])
@kotlin.internal.InlineOnly
public inline fun java.time.Duration.toKotlinDuration(): Duration {
    // java.time keeps nano non-negative, so -1.5 s arrives as seconds -2 and nano 500000000, which
    // sum back to -1.5 s.
    return seconds.toDuration(DurationUnit.SECONDS) + nano.toDuration(DurationUnit.NANOSECONDS)
}

@SinceKotlin("1.6")
@WasExperimental(markerClass = [ExperimentalTime::class])
@kotlin.internal.InlineOnly
public inline fun Duration.toJavaDuration(): java.time.Duration {
    // toComponents yields whole seconds and a nanosecond remainder, and ofSeconds combines them
    // into one Java Duration.
    return toComponents { seconds, nanoseconds -> java.time.Duration.ofSeconds(seconds, nanoseconds.toLong()) }
}
