package app.util3

object StringUtils {

    /** The value written after the prefix, e.g. ("00", 3) gives "003". */
    @JvmStatic
    fun padWithPrefix(prefix: String, value: Long): String {
        return prefix + value
    }
}
