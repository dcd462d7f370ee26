/*
 * Extension functions that turn RxHttp request builders into typed results: an Observable through
 * asParser, a blocking value through execute, an Await through toParser, or a Flow built on an
 * Await. Each generic builder resolves the full Java Type of its reified argument and hands it to
 * the chosen parser. CallFactory flow variants wrap one await() in a cold flow that emits a single
 * value. BodyParamFactory flow variants use channelFlow: they register an upload progress callback
 * on param that trySends ProgressT entries, then send the final result wrapped in ProgressT. The
 * channel is then given a drop-oldest buffer. The result is either passed through onEachProgress
 * or returned with its progress entries.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package rxhttp.wrapper.param

import app.net.encrypt.parser.ChunkCallback
import app.net.encrypt.parser.EncryptChatResponseParser
import app.net.encrypt.parser.EncryptPageResponseParser
import app.net.encrypt.parser.EncryptResponseParser
import app.net.encrypt.parser.EncryptStreamResponseParser
import app.net.encrypt.parser.ResponseParser

import com.daldero.library.net.entity.base.ApiEncryptPageResponse

import io.reactivex.rxjava3.core.Observable

import java.io.IOException

import kotlin.DeprecationLevel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import rxhttp.onEachProgress
import rxhttp.toParser
import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.entity.ProgressT
import rxhttp.wrapper.parse.SimpleParser

inline fun <reified T : Any> BaseRxHttp.parseResponse(): Observable<T> {
    // typeOf(...).javaType keeps generic arguments, so T = List<User> yields a parameterized type
    // where T::class.java would erase it; the file-level opt-in covers javaType.
    val type = typeOf<T>().javaType
    return asParser(ResponseParser<T>(type))
}

/**
 * The type built is List<T>, not T, so SimpleParser is given the whole list type to deserialize.
 */
inline fun <reified T> BaseRxHttp.parseList(): Observable<List<T>> {
    val type = typeOf<List<T>>().javaType
    return asParser(SimpleParser<List<T>>(type))
}

inline fun <reified T : Any> BaseRxHttp.parseEncryptResponse(): Observable<T> {
    val type = typeOf<T>().javaType
    return asParser(EncryptResponseParser<T>(type))
}

/**
 * Only T's type reaches the parser; the ApiEncryptPageResponse wrapper in the result type comes
 * from the parser's own generic signature.
 */
inline fun <reified T> BaseRxHttp.parseEncryptPageResponse(): Observable<ApiEncryptPageResponse<T>> {
    val type = typeOf<T>().javaType
    return asParser(EncryptPageResponseParser<T>(type))
}

inline fun <reified T : Any> BaseRxHttp.parseAs(): Observable<T> {
    val type = typeOf<T>().javaType
    return asParser(SimpleParser<T>(type))
}

/**
 * Both K and V are reified so that the map type passed to SimpleParser carries both arguments.
 */
inline fun <reified K, reified V> BaseRxHttp.parseMap(): Observable<Map<K, V>> {
    val type = typeOf<Map<K, V>>().javaType
    return asParser(SimpleParser<Map<K, V>>(type))
}

/**
将服务器返回的json串，解析为泛型T的具体对象, 并执行网络请求(等同execute方法)
 */
@Throws(IOException::class)
inline fun <reified T> RxHttp<*, *>.executeAs(): T {
    // Runs the request synchronously on the calling thread; parse or network failures surface as
    // IOException, as the annotation declares.
    val type = typeOf<T>().javaType
    val parser = SimpleParser<T>(type)//创建同步解析器
    return execute(parser)//执行同步请求
}


/**
将服务器返回的json串，解析为泛型T的具体对象, 并执行网络请求(等同execute方法)
 */
@Throws(IOException::class)
inline fun <reified T> RxHttp<*, *>.executeList(): List<T> {
    val type = typeOf<List<T>>().javaType
    val parser: SimpleParser<List<T>> = SimpleParser(type) //创建同步解析器
    return execute(parser)
}

/**
 * No type is resolved here because this parser always yields a String; the callback is handed to
 * the parser as is.
 */
fun CallFactory.awaitWithCallback(callback: ChunkCallback): Await<String> {
    return toParser(EncryptChatResponseParser(callback))
}

inline fun <reified T> CallFactory.awaitEncryptPageResponse(): Await<ApiEncryptPageResponse<T>> {
    val type = typeOf<T>().javaType
    return toParser(EncryptPageResponseParser<T>(type))
}

inline fun <reified T> CallFactory.awaitResponse(): Await<T> {
    val type = typeOf<T>().javaType
    return toParser(ResponseParser<T>(type))
}

/**
 * Same shape as the other progress flows, but the callback-driven chat parser supplies the String
 * result and upload progress goes to the progress lambda.
 */
fun BodyParamFactory.toFlowEncryptChatResponse(
    callback: ChunkCallback,
    size: Int = 1,
    progress: suspend (Progress) -> Unit
): Flow<String> {
    // The Await is built once, when this function is called; await() only runs inside the flow
    // body, so the request is awaited each time the flow is collected.
    val await = awaitWithCallback(callback)
    // The buffer call below fuses with channelFlow, giving its channel capacity size and
    // DROP_OLDEST, so trySend from the non-suspending progress callback never fails and older
    // entries are discarded instead.
    return channelFlow<ProgressT<String>> {
        // forward the upload progress into the flow before the result arrives
        param.setProgressCallback { currentProgress, currentSize, totalSize ->
            trySend(ProgressT<String>(currentProgress, currentSize, totalSize))
        }
        // The result is sent last, so it is the newest element and survives dropping; with size =
        // 1 and three unread progress entries, the collector may only see the result.
        send(ProgressT(await.await()))
    }.buffer(size, onBufferOverflow = BufferOverflow.DROP_OLDEST).onEachProgress(progress)
}

fun CallFactory.awaitStreamString(callback: ChunkCallback): Await<String> {
    return toParser(EncryptStreamResponseParser(callback))
}

/**
 * No progress tracking here: a cold flow that emits exactly one String per collection.
 */
fun CallFactory.toFlowEncryptChatResponse(
    callback: ChunkCallback,
): Flow<String> {
    val await = awaitWithCallback(callback)
    return flow {
        emit(await.await())
    }
}

/**
 * Returns the ProgressT stream itself, leaving the collector to tell progress entries from the
 * final result.
 */
fun BodyParamFactory.toFlowEncryptChatResponseProgress(
    callback: ChunkCallback,
    size: Int = 1
): Flow<ProgressT<String>> {
    val await = awaitWithCallback(callback)
    return channelFlow<ProgressT<String>> {
        param.setProgressCallback { currentProgress, currentSize, totalSize ->
            trySend(ProgressT<String>(currentProgress, currentSize, totalSize))
        }
        send(ProgressT(await.await()))
    }.buffer(size, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}

/**
 * progress is noinline because it is passed as a value to onEachProgress rather than invoked
 * inside this inline body.
 */
inline fun <reified T> BodyParamFactory.toFlowEncryptPageResponse(
    size: Int = 1,
    noinline progress: suspend (Progress) -> Unit
): Flow<ApiEncryptPageResponse<T>> {
    // Resolved outside channelFlow so the reified T is captured while this inline function is
    // expanded.
    val awaitResult = awaitEncryptPageResponse<T>()
    return channelFlow<ProgressT<ApiEncryptPageResponse<T>>> {
        param.setProgressCallback { currentProgress, currentSize, totalSize ->
            trySend(ProgressT<ApiEncryptPageResponse<T>>(currentProgress, currentSize, totalSize))
        }
        val execute = awaitResult.await()
        send(ProgressT(execute))
    }.buffer(size, onBufferOverflow = BufferOverflow.DROP_OLDEST).onEachProgress(progress)
}

/**
 * Single-emission page flow without upload progress.
 */
inline fun <reified T> CallFactory.toFlowEncryptPageResponse(): Flow<ApiEncryptPageResponse<T>> {
    val awaitResult = awaitEncryptPageResponse<T>()
    return flow {
        emit(awaitResult.await())
    }
}

/**
 * Like the progress page flow, but hands back the ProgressT elements unconsumed.
 */
inline fun <reified T> BodyParamFactory.toFlowEncryptPageResponseProgress(
    size: Int = 1
): Flow<ProgressT<ApiEncryptPageResponse<T>>> {
    val awaitResult = awaitEncryptPageResponse<T>()
    return channelFlow<ProgressT<ApiEncryptPageResponse<T>>> {
        param.setProgressCallback { currentProgress, currentSize, totalSize ->
            trySend(ProgressT<ApiEncryptPageResponse<T>>(currentProgress, currentSize, totalSize))
        }
        val execute = awaitResult.await()
        send(ProgressT(execute))
    }.buffer(size, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}


/**
 * Uses awaitBody, so the body is parsed by EncryptResponseParser rather than ResponseParser.
 */
inline fun <reified T> BodyParamFactory.toFlowEncryptResponse(
    size: Int = 1,
    noinline progress: suspend (Progress) -> Unit
): Flow<T> {
    val awaitResult = awaitBody<T>()
    return channelFlow<ProgressT<T>> {
        param.setProgressCallback { currentProgress, currentSize, totalSize ->
            trySend(ProgressT<T>(currentProgress, currentSize, totalSize))
        }
        val execute = awaitResult.await()
        send(ProgressT(execute))
    }.buffer(size, onBufferOverflow = BufferOverflow.DROP_OLDEST).onEachProgress(progress)
}

/**
 * Single-emission variant of the encrypted-response flow.
 */
inline fun <reified T> CallFactory.toFlowEncryptResponse(): Flow<T> {
    val awaitResult = awaitBody<T>()
    return flow {
        emit(awaitResult.await())
    }
}

/**
 * Raw ProgressT stream for the encrypted response, with the same drop-oldest buffering.
 */
inline fun <reified T> BodyParamFactory.toFlowEncryptResponseProgress(
    size: Int = 1
): Flow<ProgressT<T>> {
    val awaitResult = awaitBody<T>()
    return channelFlow<ProgressT<T>> {
        param.setProgressCallback { currentProgress, currentSize, totalSize ->
            trySend(ProgressT<T>(currentProgress, currentSize, totalSize))
        }
        val execute = awaitResult.await()
        send(ProgressT(execute))
    }.buffer(size, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}

/**
 * Identical to the chat progress flow except that awaitStreamString picks the stream parser.
 */
fun BodyParamFactory.toFlowEncryptStreamResponse(
    callback: ChunkCallback,
    size: Int = 1,
    progress: suspend (Progress) -> Unit
): Flow<String> {
    val await = awaitStreamString(callback)
    return channelFlow<ProgressT<String>> {
        param.setProgressCallback { currentProgress, currentSize, totalSize ->
            trySend(ProgressT<String>(currentProgress, currentSize, totalSize))
        }
        send(ProgressT(await.await()))
    }.buffer(size, onBufferOverflow = BufferOverflow.DROP_OLDEST).onEachProgress(progress)
}


/**
 * Single-emission stream flow; the callback is the only channel for anything the parser reports
 * before completion.
 */
fun CallFactory.toFlowEncryptStreamResponse(
    callback: ChunkCallback
): Flow<String> {
    val await = awaitStreamString(callback)
    return flow {
        emit(await.await())
    }
}




/**
 * Parses with ResponseParser; emits one value per collection.
 */
inline fun <reified T> CallFactory.toFlowResponse(): Flow<T> {
    val awaitResult = awaitResponse<T>()
    return flow {
        emit(awaitResult.await())
    }
}

/**
 * Stream-parser counterpart returning ProgressT elements directly.
 */
fun BodyParamFactory.toFlowEncryptStreamResponseProgress(
    callback: ChunkCallback,
    size: Int = 1
): Flow<ProgressT<String>> {
    val await = awaitStreamString(callback)
    return channelFlow<ProgressT<String>> {
        param.setProgressCallback { currentProgress, currentSize, totalSize ->
            trySend(ProgressT<String>(currentProgress, currentSize, totalSize))
        }
        send(ProgressT(await.await()))
    }.buffer(size, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}

/**
 * Upload progress goes to progress, and only the ResponseParser result reaches the collector.
 */
inline fun <reified T> BodyParamFactory.toFlowResponse(
    size: Int = 1,
    noinline progress: suspend (Progress) -> Unit
): Flow<T> {
    val awaitResult = awaitResponse<T>()
    return channelFlow<ProgressT<T>> {
        param.setProgressCallback { currentProgress, currentSize, totalSize ->
            trySend(ProgressT<T>(currentProgress, currentSize, totalSize))
        }
        val execute = awaitResult.await()
        send(ProgressT(execute))
    }.buffer(size, onBufferOverflow = BufferOverflow.DROP_OLDEST).onEachProgress(progress)
}

/**
 * Same as toFlowResponse without the progress lambda; progress entries stay in the stream.
 */
inline fun <reified T> BodyParamFactory.toFlowResponseProgress(
    size: Int = 1
): Flow<ProgressT<T>> {
    val awaitResult = awaitResponse<T>()
    return channelFlow<ProgressT<T>> {
        param.setProgressCallback { currentProgress, currentSize, totalSize ->
            trySend(ProgressT<T>(currentProgress, currentSize, totalSize))
        }
        val execute = awaitResult.await()
        send(ProgressT(execute))
    }.buffer(size, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}

/**
 * Shared by the toFlowEncryptResponse functions; wraps the element type in EncryptResponseParser.
 */
inline fun <reified T> CallFactory.awaitBody(): Await<T> {
    val type = typeOf<T>().javaType
    return toParser(EncryptResponseParser<T>(type))
}

/**
 * ERROR level turns every call site into a compile error, so this function can only be referenced,
 * not used.
 */
@Deprecated(
    message = "scheduled to be removed in RxHttp 3.0 release.",
    level = DeprecationLevel.ERROR
)
fun <P : AbstractBodyParam<P>, R : RxHttpAbstractBodyParam<P, R>> RxHttpAbstractBodyParam<P, R>.upload(
    coroutine: CoroutineScope,
    progressCallback: suspend (progress: Progress) -> Unit
): R {
    // The progress callback is not a suspend function, so each update launches a new coroutine in
    // the given scope to run the suspending progressCallback.
    param.setProgressCallback { progress, currentSize, totalSize ->
        coroutine.launch {
            progressCallback(Progress(progress, currentSize, totalSize))
        }
    }
    // Unchecked cast that relies on R being the receiver's own type, as the generic bound
    // declares.
    return this as R
}
