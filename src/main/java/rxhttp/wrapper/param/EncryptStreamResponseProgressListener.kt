/*
 * Passes each progress report into a coroutine producer channel of ProgressT<String>, wrapping the
 * three callback values.
 */
package rxhttp.wrapper.param

import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.entity.ProgressT
import rxhttp.wrapper.callback.ProgressCallback

class EncryptStreamResponseProgressListener(
    private val producer: ProducerScope<ProgressT<String>>,
) : ProgressCallback {

    override fun onProgress(progress: Int, current: Long, total: Long) {
        // trySend does not suspend, which this non-suspending callback needs.
        producer.trySend(ProgressT(progress, current, total))
    }
}
