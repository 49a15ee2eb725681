package http

import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import okhttp3.MediaType
import okio.BufferedSource

/** A response body as a converter reads it: its source, content type, and the reader kept on it. */
abstract class HttpBody {
    @JvmField var reader: Reader? = null

    abstract fun source(): BufferedSource

    abstract fun contentType(): MediaType?

    abstract fun close()
}

/** Reads a body's source as characters of the given charset. */
class BodyReader(source: BufferedSource, charset: Charset) : Reader() {
    private val delegate = InputStreamReader(source.inputStream(), charset)

    override fun read(buffer: CharArray, offset: Int, length: Int): Int = delegate.read(buffer, offset, length)

    override fun close() = delegate.close()
}
