// Stand-in for AppGallery Connect's resource readers (agconnect-core, not served by the Maven
// registry). There is no AGConnect configuration in this build: no plugin value is found, and the
// readers hold no key, so nothing is decrypted.
package secure

import android.content.Context
import app.crypto.Decryptor

object ResourceValues {
    @JvmStatic
    fun find(context: Context, name: String, prefix: String, key: String): String? = null
}

class StoredKeyDecryptor(@JvmField val context: Context, @JvmField val name: String) : Decryptor {
    override fun decrypt(value: String): String? = null
}

class FixedKeyDecryptor : Decryptor {
    @JvmField var context: Context? = null
    @JvmField var name: String? = null

    override fun decrypt(value: String): String? = null
}
