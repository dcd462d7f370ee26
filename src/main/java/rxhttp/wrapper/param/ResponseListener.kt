/*
 * Relays each progress callback as a ProgressT<Any> into a producer channel typed Any.
 */
package rxhttp.wrapper.param

import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.entity.ProgressT
import rxhttp.wrapper.callback.ProgressCallback

class ResponseListener constructor(private val producer: ProducerScope<Any>) : ProgressCallback {
    override fun onProgress(progress: Int, current: Long, total: Long) {
        // trySend does not suspend, so it fits this plain callback.
        producer.trySend(ProgressT<Any>(progress, current, total))
    }
}
