package inputcontentcompat

import android.content.ClipDescription
import android.net.Uri

/**
 * Holds the content URI, its description and the optional link URI of committed input content
 * where the platform InputContentInfo (API 25) is not available.
 */
class LegacyInputContent(
    val contentUri: Uri?,
    val description: ClipDescription?,
    val linkUri: Uri?,
)
