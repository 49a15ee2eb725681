package app.io

import buffers.Buffer2
import buffers.BufferSegment
import buffers.SegmentPool
import source.SizedByteSource
import util.TokenManager
import java.io.EOFException
import java.io.OutputStream
import java.nio.ByteBuffer
import kotlin.math.min

class BufferSourceAdapter(val buffer: Buffer2) : SizedByteSource() {
    override fun close() {
        buffer.close()
    }

    override fun peek(size: Int): SizedByteSource {
        val outBuffer = Buffer2()
        outBuffer.copyTo(buffer, size.toLong())
        return BufferSourceAdapter(outBuffer)
    }

    override fun writeTo(
        stream: OutputStream,
        byteCount: Int
    ) {
        var remainingByteCount: Long = byteCount.toLong()
        val buffer = this.buffer
        // Rejects byteCount larger than the buffered size, which guarantees s is non-null while
        // bytes remain.
        TokenManager.checkOffsetAndCount(buffer.size, 0, remainingByteCount)

        // Writes straight from the buffer's segments, recycling each one once drained.
        var s: BufferSegment? = buffer.head
        while (remainingByteCount > 0) {
            val toWrite: Int = min(
                remainingByteCount,
                (s!!.limit - s.pos).toLong()
            ).toInt()
            stream.write(s.data, s.pos, toWrite)
            s.pos += toWrite
            val currentPos = s.pos
            // Size is reduced per chunk so it stays consistent with the segments if the stream
            // throws mid-write.
            buffer.size = (buffer.size - toWrite.toLong())
            remainingByteCount -= toWrite.toLong()
            if (currentPos == s.limit) {
                val toRecycle: BufferSegment = s
                // The drained segment is unlinked from head before recycling, so the buffer never
                // references a pooled segment.
                buffer.head = s.next()
                s = buffer.head
                SegmentPool.recycle(toRecycle)
            }
        }
    }

    override fun readFrom(byteBuffer: ByteBuffer) {
        throw UnsupportedOperationException()
    }

    override fun readFully(bytes: ByteArray, off: Int, byteCount: Int) {
        var currentOffset = off
        var remaining = byteCount
        // read may return fewer bytes than asked, so it loops until byteCount bytes are copied.
        while (remaining > 0) {
            val read: Int = buffer.read(bytes, currentOffset, remaining)
            if (read == -1) {
                throw IndexOutOfBoundsException(
                    "EOF trying to read $remaining bytes"
                )
            }
            remaining -= read
            currentOffset += read
        }
    }

    override fun readByte(): Int {
        try {
            // Masking gives 0..255, so byte -1 becomes 255.
            return buffer.readByte().toInt() and 0xff
        } catch (e: EOFException) {
            // EOF is reported as IndexOutOfBoundsException, matching readFully and skip.
            throw IndexOutOfBoundsException(e.message)
        }
    }

    override fun size(): Int {
        return buffer.size.toInt()
    }

    override fun skip(byteCount: Int) {
        try {
            buffer.skip(byteCount.toLong())
        } catch (e: EOFException) {
            throw IndexOutOfBoundsException(e.message)
        }
    }
}
