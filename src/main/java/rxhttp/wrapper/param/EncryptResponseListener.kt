/*
 * Converts each progress callback into a ProgressT<Any> and offers it to a producer channel.
 */
package rxhttp.wrapper.param

import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.entity.ProgressT
import rxhttp.wrapper.callback.ProgressCallback

class EncryptResponseListener(
    private val producer: ProducerScope<Any>,
) : ProgressCallback {

    override fun onProgress(progress: Int, current: Long, total: Long) {
        // trySend does not suspend, so it fits this plain callback.
        producer.trySend(ProgressT<Any>(progress, current, total))
    }
}
