package app.digest

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object DigestUtil {
    /** The digest of [bytes] under [algorithm] as lower-case hex; null when the algorithm is unknown. */
    @JvmStatic
    fun hash(algorithm: String, bytes: ByteArray): String? = try {
        MessageDigest.getInstance(algorithm).digest(bytes).joinToString("") { "%02x".format(it) }
    } catch (e: NoSuchAlgorithmException) {
        null
    }
}
