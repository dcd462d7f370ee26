/*
 * Suspending block run with a ProducerScope: it installs a ResponseListener as the body
 * parameter's progress callback, awaits the request result, and sends that result wrapped in
 * ProgressT to the same channel.
 */
package rxhttp.wrapper.param

import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.entity.ProgressT
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.BodyParamFactory

class ToFlowResponseLambda<T>(
    private val progressSource: BodyParamFactory,
    private val await: Await<T>
) : suspend (ProducerScope<Any?>) -> Any? {

    override suspend operator fun invoke(
        producerScope: ProducerScope<Any?>
    ): Any? {
        // Forward progress updates to the channel, then emit the awaited result
        val registrar = progressSource.param
        // Set before awaiting, so updates raised while the await is suspended can reach this
        // channel.
        registrar.setProgressCallback(ResponseListener(producerScope))
        // If await throws, nothing is sent here and the exception propagates out of invoke.
        producerScope.trySend(ProgressT(await.await()))
        // Data reaches collectors only through the channel; this return value carries none.
        return Unit
    }
}
