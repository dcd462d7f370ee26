/*
 * Receives the streamed text accumulated so far; isEnd is false when a delimiter triggered the
 * call and true otherwise.
 */
package app.net.encrypt.parser

interface ChunkCallback {
    fun onChunk(chunk:String,isEnd:Boolean)
}
