/*
 * Streams a request's progress and then its awaited result into one producer channel typed Any.
 */
package rxhttp.wrapper.param

import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.entity.ProgressT
import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.coroutines.Await

// Reports progress while waiting, then sends the awaited result.
suspend inline fun <reified T> encryptPageResponseFlow(
    source: BodyParamFactory,
    await: Await<T>,
    producer: ProducerScope<Any>,
) {
    // The listener is registered before awaiting so that progress raised during the request
    // reaches the producer.
    source.param.setProgressCallback(EncryptPageResponseListener(producer))
    val data = await.await()
    producer.trySend(ProgressT(data))
}
