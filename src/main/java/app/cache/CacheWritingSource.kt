/*
 * Copies an upstream byte stream into a cache sink as it is read. End of stream closes the sink to
 * complete the cache entry, while a read failure or an unfinished discard on close aborts the
 * cache request. The closed flag makes finishing or aborting happen at most once.
 */
package app.cache

import okhttp3.internal.cache.CacheRequest
import okhttp3.internal.discard
import okhttp3.internal.http.ExchangeCodec
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Source
import okio.Timeout
import java.io.IOException
import java.util.concurrent.TimeUnit

class CacheWritingSource(
    val upstream: BufferedSource,
    val cacheRequest: CacheRequest,
    val cacheSink: BufferedSink
) : Source {

    var closed: Boolean = false

    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead: Long
        try {
            bytesRead = upstream.read(sink, byteCount)
        } catch (e: IOException) {
            if (!closed) {
                closed = true
                cacheRequest.abort()
            }
            throw e
        }

        if (bytesRead == -1L) {
            if (!closed) {
                closed = true
                cacheSink.close() // The cache response is complete!
            }
            return -1
        }

        // The new bytes are the last bytesRead bytes of sink, so copying starts at sink.size -
        // bytesRead; with size 100 after reading 30, offsets 70 to 99 are copied.
        sink.copyTo(cacheSink.buffer, sink.size - bytesRead, bytesRead)
        cacheSink.emitCompleteSegments()
        return bytesRead
    }

    @Throws(IOException::class)
    override fun close() {
        // If the rest of the body cannot be discarded within the timeout, the incomplete entry is
        // aborted before upstream closes.
        if (!closed && !discard(ExchangeCodec.DISCARD_STREAM_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)) {
            closed = true
            cacheRequest.abort()
        }
        upstream.close()
    }

    override fun timeout(): Timeout {
        return upstream.timeout()
    }

}
