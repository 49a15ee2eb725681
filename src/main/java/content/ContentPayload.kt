package content

import contentinfo.ContentInfoWrapper

/** Received content as its builder made it, read through [compat] (clip, flags, source). */
class ContentPayload(val compat: ContentInfoWrapper)
