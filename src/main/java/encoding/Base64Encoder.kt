package encoding

import java.util.Base64

/**
 * Base64 with padding, the standard alphabet.
 */
class Base64Encoder {
    fun encode(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)

    companion object {
        @JvmField
        val instance = Base64Encoder()
    }
}
