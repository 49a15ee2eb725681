package regexcache

import java.util.regex.Pattern

/**
 * Compiled regular expressions by their source; TaggedHolder kind 3 locks on it and keeps the
 * patterns in [cache].
 */
class PatternCache(val size: Int, val accessOrder: Boolean) {
    var cache: MutableMap<String, Pattern>? = null
}
