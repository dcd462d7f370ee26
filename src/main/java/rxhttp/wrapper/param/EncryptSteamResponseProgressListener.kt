package rxhttp.wrapper.param

import OooOO0.OooO0O0.o0O0O0o.o0OOO0o
import OooOOOo.OooO0o0.OooO.OooOOO0_2
import OooOOOo.OooO0o0.OooO0o0.OooOO0O_2

/**
 * Forwards every progress callback to producer unchanged, with no range or order check.
 */
class EncryptSteamResponseProgressListener(
    private val producer: o0OOO0o<OooOOO0_2<String>>,
) : OooOO0O_2 {

    override fun onProgress(progress: Int, current: Long, total: Long) {
        // The item's type argument is inferred as String from the producer's type.
        producer.Oooo0(OooOOO0_2(progress, current, total))
    }
}
