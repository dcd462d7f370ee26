package rxhttp.wrapper.param

import OooOO0.OooO0O0.o0O0O0o.o0OOO0o
import OooOOOo.OooO0o0.OooO.OooOOO0_2
import OooOOOo.OooO0o0.OooO0o0.OooOO0O_2

class EncryptPageResponseProgressListener(
    private val producer: o0OOO0o<Any>,
) : OooOO0O_2 {

    /**
     * Values pass through unchanged; the explicit Any matches the producer's element type.
     */
    override fun onProgress(progress: Int, current: Long, total: Long) {
        producer.Oooo0(OooOOO0_2<Any>(progress, current, total))
    }
}
