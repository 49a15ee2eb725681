package app.support

/**
 * The directives DateUtils.parseCacheControl reads from Cache-Control and Pragma headers; -1 marks
 * a seconds value that was not given. [headerValue] is the raw header when it could be kept.
 */
data class CacheDirectives(
    val noCache: Boolean,
    val noStore: Boolean,
    val maxAgeSeconds: Int,
    val sMaxAgeSeconds: Int,
    val isPrivate: Boolean,
    val isPublic: Boolean,
    val mustRevalidate: Boolean,
    val maxStaleSeconds: Int,
    val minFreshSeconds: Int,
    val onlyIfCached: Boolean,
    val noTransform: Boolean,
    val immutable: Boolean,
    val headerValue: String?,
)
