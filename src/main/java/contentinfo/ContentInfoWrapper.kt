package contentinfo

import android.content.ClipData
import android.view.ContentInfo

/**
 * A view of a platform [ContentInfo]: its clip, flags and source, and the wrapped value itself.
 */
interface ContentInfoWrapper {
    fun getClip2(): ClipData

    fun getFlags2(): Int

    fun getSource2(): Int

    fun getContentInfo(): ContentInfo
}
