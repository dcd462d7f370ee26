/*
 * Suspending block that sends progress and then the final result to one channel: a
 * ProgressListener turns each progress update into a ProgressT send, and once await completes its
 * value is also sent wrapped in ProgressT.
 */
package rxhttp.wrapper.param

import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.entity.ProgressT
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.BodyParamFactory

class ToFlowResponseProgressLambda<T>(
    private val progressSource: BodyParamFactory,
    private val await: Await<T>
) : suspend (ProducerScope<Any?>) -> Any? {

    override suspend operator fun invoke(
        producerScope: ProducerScope<Any?>
    ): Any? {
        // Forward progress updates to the channel, then emit the awaited result
        val registrar = progressSource.param
        // Must precede await.await(), which suspends until the result exists; updates raised
        // during that wait go through this listener.
        registrar.setProgressCallback(ProgressListener(producerScope))
        // Sent after any progress sends made during the await; an exception from await skips it.
        producerScope.trySend(ProgressT(await.await()))
        return Unit
    }
}
