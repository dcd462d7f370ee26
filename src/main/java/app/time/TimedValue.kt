/*
 * Pairs a computed value with the time it took.
 */
package app.time

import kotlin.SinceKotlin
import kotlin.time.Duration
import kotlin.time.ExperimentalTime

@SinceKotlin("1.3")
@ExperimentalTime
public data class TimedValue<out T>(val value: T, val duration: Duration)
