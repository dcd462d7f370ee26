package rxhttp.wrapper.param

import OooOO0.OooO0O0.o0O0O0o.o0OOO0o
import OooOOOo.OooO0o0.OooO.OooOOO0_2
import OooOOOo.OooO0o0.OooO0oo.OooOO0O_2
import OooOOOo.OooO0o0.OooO00o_2

class ToFlowResponseLambda<T>(
    private val progressSource: OooO00o_2,
    private val await: OooOO0O_2<T>
) : suspend (o0OOO0o<Any?>) -> Any? {

    override suspend operator fun invoke(
        producerScope: o0OOO0o<Any?>
    ): Any? {
        // Forward progress updates to the channel, then emit the awaited result
        val registrar = progressSource.OooO0OO()
        // Registered before awaiting so that updates produced while the result is pending reach
        // producerScope; registering afterwards would lose them.
        registrar.o000000O(ResponseListener(producerScope))
        producerScope.Oooo0(OooOOO0_2(await.OooO0oO()))
        return Unit
    }
}
