// Stand-in for RxHttp's rxhttp.wrapper.coroutines.Await (library not served): a request awaited in a coroutine.
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}
