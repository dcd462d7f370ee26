package rxhttp.wrapper.param

import OooOO0.OooO0O0.o0O0O0o.o0OOO0o
import OooOOOo.OooO0o0.OooO.OooOOO0_2
import OooOOOo.OooO0o0.OooO00o_2
import OooOOOo.OooO0o0.OooO0oo.OooOO0O_2

// Reports progress while waiting, then sends the awaited result.
suspend inline fun <reified T> encryptResponseFlow(
    source: OooO00o_2,
    await: OooOO0O_2<T>,
    producer: o0OOO0o<Any>,
) {
    // The listener is attached before awaiting, so progress items are sent ahead of the result.
    source.OooO0OO().o000000O(EncryptResponseListener(producer))
    val data: T = await.OooO0oO()
    // The result goes through the same producer as the progress items.
    producer.Oooo0(OooOOO0_2(data))
}
