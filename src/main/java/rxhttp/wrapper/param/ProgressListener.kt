/*
 * Turns each progress callback into a non-blocking channel send, wrapping the percentage and byte
 * counts in a ProgressT.
 */
package rxhttp.wrapper.param

import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.entity.ProgressT
import rxhttp.wrapper.callback.ProgressCallback

class ProgressListener(
    private val producerScope: ProducerScope<Any?>
) : ProgressCallback {

    override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
        // trySend does not suspend, so this callback returns at once.
        producerScope.trySend(ProgressT<Any>(progress, currentSize, totalSize))
    }
}
