package app.threading

import okhttp3.internal.parseHexDigit
import okhttp3.internal.toNonNegativeInt

/** Reads the seconds of a Cache-Control directive such as max-age, as OkHttp does. */
object HttpHeaderParser {

    /**
     * [value] as a count of seconds: a number above Int.MAX_VALUE gives Int.MAX_VALUE, a negative
     * one 0, and null or text that is not a number gives [defaultValue].
     */
    @JvmStatic
    fun parseDeltaSeconds(defaultValue: Int, value: String?): Int = value.toNonNegativeInt(defaultValue)

    /** The value of hex digit [c] (0-9, a-f, A-F), or -1 for any other character. */
    @JvmStatic
    fun hexDigit(c: Char): Int = c.parseHexDigit()
}
