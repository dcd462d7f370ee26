// Stand-in for RxHttp's coroutine extensions in package rxhttp (library not served): toParser runs the call
// on Dispatchers.IO and parses it; retry repeats a failed await; onEachProgress splits progress from result.
package rxhttp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.entity.ProgressT
import rxhttp.wrapper.parse.Parser

fun <T> CallFactory.toParser(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T = withContext(Dispatchers.IO) {
        newCall().execute().use { parser.onParse(it) }
    }
}

fun <T> Await<T>.retry(times: Long = Long.MAX_VALUE, period: Long = 0, test: suspend (Throwable) -> Boolean = { true }): Await<T> =
    object : Await<T> {
        override suspend fun await(): T {
            var left = times
            while (true) {
                try {
                    return this@retry.await()
                } catch (e: Throwable) {
                    if (left-- <= 0 || !test(e)) throw e
                    delay(period)
                }
            }
        }
    }

fun <T> Flow<ProgressT<T>>.onEachProgress(progress: suspend (Progress) -> Unit): Flow<T> =
    mapNotNull { if (it.result == null) { progress(it); null } else it.result }
