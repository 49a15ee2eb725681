package content

import android.net.Uri
import android.os.Bundle

/**
 * A builder of received content (clip, flags, link and extras), as androidx.core's
 * ContentInfoCompat builders are: what is set is kept in the [ContentPayload] that build returns.
 */
interface IndianContestClickListener {
    fun setFlags(flags: Int)

    fun setLinkUri(uri: Uri?)

    fun setExtras(extras: Bundle?)

    fun build(): ContentPayload
}
