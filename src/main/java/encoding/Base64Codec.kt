package encoding

import java.util.Base64

/** Base64 decoding, the standard alphabet; malformed input throws IllegalArgumentException. */
object Base64Codec {
    @JvmStatic
    fun decode(text: String): ByteArray = Base64.getDecoder().decode(text)
}
