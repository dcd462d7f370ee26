package rxhttp.wrapper.param

import OooOO0.OooO0O0.o0O0O0o.o0OOO0o
import OooOOOo.OooO0o0.OooO.OooOOO0_2
import OooOOOo.OooO0o0.OooO0o0.OooOO0O_2

class ProgressListener(
    private val producerScope: o0OOO0o<Any?>
) : OooOO0O_2 {

    override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
        // Each call passes all three values to producerScope in one object.
        producerScope.Oooo0(OooOOO0_2<Any>(progress, currentSize, totalSize))
    }
}
