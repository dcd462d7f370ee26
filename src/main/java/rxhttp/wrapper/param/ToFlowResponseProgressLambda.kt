package rxhttp.wrapper.param

import OooOO0.OooO0O0.o0O0O0o.o0OOO0o
import OooOOOo.OooO0o0.OooO.OooOOO0_2
import OooOOOo.OooO0o0.OooO0oo.OooOO0O_2
import OooOOOo.OooO0o0.OooO00o_2

class ToFlowResponseProgressLambda<T>(
    private val progressSource: OooO00o_2,
    private val await: OooOO0O_2<T>
) : suspend (o0OOO0o<Any?>) -> Any? {

    override suspend operator fun invoke(
        producerScope: o0OOO0o<Any?>
    ): Any? {
        // Forward progress updates to the channel, then emit the awaited result
        val registrar = progressSource.OooO0OO()
        // ProgressListener is registered before awaiting, so progress reported while the result is
        // pending reaches producerScope rather than being lost.
        registrar.o000000O(ProgressListener(producerScope))
        producerScope.Oooo0(OooOOO0_2(await.OooO0oO()))
        return Unit
    }
}
