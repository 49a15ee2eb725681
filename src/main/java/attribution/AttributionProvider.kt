package attribution

import android.content.Context
import android.net.Uri

/**
 * Who app events are attributed to: the attribution id the Facebook app shares through its
 * content provider, null when that app is not installed.
 */
class AttributionIdentity(val attributionId: String?)

object AttributionProvider {
    private const val PROVIDER = "com.facebook.katana.provider.AttributionIdProvider"

    /** Null when the provider can't be read. */
    @JvmStatic
    fun fetch(context: Context): AttributionIdentity? = try {
        if (context.packageManager.resolveContentProvider(PROVIDER, 0) == null) {
            AttributionIdentity(null)
        } else {
            context.contentResolver.query(
                Uri.parse("content://$PROVIDER"), arrayOf("aid"), null, null, null
            )?.use { cursor ->
                AttributionIdentity(if (cursor.moveToFirst()) cursor.getString(0) else null)
            }
        }
    } catch (e: Exception) {
        null
    }
}
