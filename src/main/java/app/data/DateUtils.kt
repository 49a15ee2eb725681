package app.data

import android.app.ActivityManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.notification.LocaleHelper
import app.threading.HttpHeaderParser
import utils.TimeUtils as AppUtils
import app.config.AppConfig
import androidx.navigation.NavArgument as ArgumentInfo
import app.support.CacheDirectives
import app.support.EmojiMetadata
import utils.normalize
import okhttp3.Headers as HeaderValues
import app.logging.Logger
import app.support.ProcessInfo
import com.taltanix.bw.R
import com.taltanix.bw.app.App
import com.mivenix.favourites.data.enums.LanguageLocale
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

abstract class DateUtils {

    abstract fun acceptsValue(value: Float): Boolean

    abstract fun acceptsView(view: View): Boolean

    abstract fun acceptsPair(first: Float, second: Float): Boolean

    abstract fun acceptsViewValue(view: View, value: Float): Boolean

    abstract fun applyMargin(params: ViewGroup.MarginLayoutParams, margin: Int)

    abstract fun applyMargins(params: ViewGroup.MarginLayoutParams, first: Int, second: Int)

    abstract fun readMargin(params: ViewGroup.MarginLayoutParams): Int

    abstract fun fractionOf(position: Int): Float

    abstract fun readOppositeMargin(params: ViewGroup.MarginLayoutParams): Int

    abstract fun getEdge(): Int

    abstract fun getStartBound(): Int

    abstract fun getEndBound(): Int

    abstract fun getMinBound(): Int

    abstract fun getViewEdge(view: View): Int

    abstract fun getParentEdge(parent: CoordinatorLayout): Int

    abstract fun getMaxBound(): Int

    companion object {

        @JvmField
        var countryCode: String? = null

        @JvmStatic
        fun formatSocialDate(value: String?): String? {
            // Null or unparsable input makes Instant.parse throw. The catch logs the error and
            // returns the input unchanged, so callers may get back null or the raw string.
            return try {
                val instant = Instant.parse(value)
                val calendar = newCalendar()
                calendar.timeInMillis = instant.toEpochMilli()
                val format = SimpleDateFormat("d MMM yyyy", LocaleHelper.locale)
                format.format(calendar.time)
            } catch (e: Exception) {
                Logger.error("DateUtils", "getSocialDate", e)
                value
            }
        }

        @JvmStatic
        fun formatIsoDateTime(calendar: Calendar): String {
            // Calendar.MONTH counts from zero, so only the month gets an offset of 1: March is 2
            // and becomes "03".
            val year = padField(calendar, Calendar.YEAR, 0)
            val month = padField(calendar, Calendar.MONTH, 1)
            val day = padField(calendar, Calendar.DAY_OF_MONTH, 0)
            val hour = padField(calendar, Calendar.HOUR_OF_DAY, 0)
            val minute = padField(calendar, Calendar.MINUTE, 0)
            val second = padField(calendar, Calendar.SECOND, 0)

            val sb = StringBuilder()
            sb.append(year).append("-")
                .append(month).append("-")
                .append(day).append("T")
                .append(hour).append(":")
                .append(minute).append(":")
                .append(second)
            return sb.toString()
        }

        @JvmStatic
        fun formatCountdown(context: Context, endMillis: Long?): String {
            val now = System.currentTimeMillis()
            // endMillis must not be null, because the !! throws before any formatting. An end time
            // that has already passed returns a fixed zero string and does not use the string
            // resources.
            if (now > endMillis!!) {
                return "0:00:00:00"
            }

            // Leftover seconds are dropped. Example: 90061 s left gives hours 25 and days 1;
            // secsAfterDays is 90061 - 86400 = 3661, which gives 1 hour and (3661 - 3600) / 60 = 1
            // minute.
            val totalSecs = (endMillis - now) / 1000
            val hours = totalSecs / 3600
            val days = hours / 24
            val secsAfterDays = totalSecs - (days * 3600 * 24)
            val hoursRemaining = secsAfterDays / 3600
            val minutesRemaining = (secsAfterDays - hoursRemaining * 3600) / 60

            // The day count appears only when at least one whole day remains. Otherwise the
            // hours-and-minutes text is used, and it also covers the case where now equals
            // endMillis and every value is 0.
            return if (days > 0) {
                context.getString(
                    R.string.timer_days,
                    days.toString(),
                    hoursRemaining.toString(),
                    minutesRemaining.toString()
                )
            } else {
                context.getString(
                    R.string.timer_hours,
                    hoursRemaining.toString(),
                    minutesRemaining.toString()
                )
            }
        }

        @JvmStatic
        fun formatUtcTime(pattern: String, value: String?): String {
            // The input is read as a compact fourteen-digit UTC timestamp and written out in the
            // device's default zone, so the shown clock time shifts by the local offset.
            val inputSdf = SimpleDateFormat("yyyyMMddHHmmss", LocaleHelper.locale)
            inputSdf.timeZone = TimeZone.getTimeZone("UTC")

            val sdf = SimpleDateFormat(pattern, LocaleHelper.locale)
            return try {
                val date = inputSdf.parse(value)
                sdf.timeZone = TimeZone.getDefault()
                sdf.format(date)
            } catch (e: Exception) {
                Logger.error("DateUtils", "hourFormat", e)
                ""
            }
        }

        @JvmStatic
        fun throwIllegalCharacter(c: Char) {
            // A Char's code is at most four hex digits, so the substring keeps the length between
            // 0 and 4. Example: a code of 0xE9 gives "e9", which is padded to "00e9".
            val hex = Integer.toHexString(c.code)
            val padded = "0000".substring(0, 4 - hex.length) + hex
            throw IllegalArgumentException("Illegal character: $c (0x$padded)")
        }

        @JvmStatic
        fun isDigitChar(c: Char): Boolean {
            return c in '0'..'9'
        }

        @JvmStatic
        fun isEditable(text: EditText): Boolean {
            return text.inputType != 0
        }

        @JvmStatic
        fun isLatin1Extended(c: Char): Boolean {
            return c >= '\u0080' && c <= '\u00ff'
        }

        @JvmStatic
        fun isWordChar(c: Char): Boolean {
            // Only carriage return, '*', '>', space, ASCII digits and uppercase ASCII letters
            // count. The same set drives mode 3 in computeLineBreak and its look-ahead.
            return c == '\r' || c == '*' || c == '>' || c == ' ' || (c in '0'..'9') || (c in 'A'..'Z')
        }

        /**
         * Looks ahead from [startIndex] and returns which of the six cost modes is cheapest
         * for the coming characters; [prevBreak] is the mode currently in use.
         */
        @JvmStatic
        fun computeLineBreak(chars: CharSequence, startIndex: Int, prevBreak: Int): Int {
            // With no characters left, the mode stays at prevBreak.
            if (startIndex >= chars.length) {
                return prevBreak
            }
            val totalCosts = FloatArray(6)
            // The starting costs give the current mode a head start. Staying in mode 0 is free,
            // and any other mode costs a whole unit more, with mode 5 a quarter above the rest.
            // When prevBreak is non-zero, its own slot is set to 0 after the defaults.
            if (prevBreak == 0) {
                totalCosts[0] = 0f
                totalCosts[1] = 1.0f
                totalCosts[2] = 1.0f
                totalCosts[3] = 1.0f
                totalCosts[4] = 1.0f
                totalCosts[5] = 1.25f
            } else {
                totalCosts[0] = 1.0f
                totalCosts[1] = 2.0f
                totalCosts[2] = 2.0f
                totalCosts[3] = 2.0f
                totalCosts[4] = 2.0f
                totalCosts[5] = 2.25f
                totalCosts[prevBreak] = 0f
            }
            var count = 0
            // The loop ends only through a return: either at the end of the input, or once four or
            // more characters have been read and one of the decision rules below picks a mode.
            while (true) {
                val i = startIndex + count

                // At the end of the input, ties are settled in a fixed order. Mode 0 wins whenever
                // it shares the lowest rounded cost. Modes 5, 4, 2 and 3 win only when they alone
                // hold that lowest cost, and every other case returns 1.
                if (i == chars.length) {
                    val isClosed = ByteArray(6)
                    val costs = IntArray(6)

                    val nrBreaksfinal = fillLineCosts(totalCosts, costs, isClosed)
                    val totalIcarus = isClosed[0] + isClosed[1] + isClosed[2] + isClosed[3] + isClosed[4] + isClosed[5]

                    if (costs[0] == nrBreaksfinal) {
                        return 0
                    } else if (totalIcarus == 1 && isClosed[5] > 0) {
                        return 5
                    } else if (totalIcarus == 1 && isClosed[4] > 0) {
                        return 4
                    } else if (totalIcarus == 1 && isClosed[2] > 0) {
                        return 2
                    } else if (totalIcarus == 1 && isClosed[3] > 0) {
                        return 3
                    } else {
                        return 1
                    }
                }

                val c = chars[i]
                count++

                if (isDigitChar(c)) {
                    totalCosts[0] += 0.5f
                } else if (isLatin1Extended(c)) {
                    totalCosts[0] = ceil(totalCosts[0]).toFloat() + 2f
                } else {
                    totalCosts[0] = ceil(totalCosts[0]).toFloat() + 1f
                }

                // Modes 1 and 2 differ only in their cheap set, which is uppercase letters for
                // mode 1 and lowercase letters for mode 2, with space and digits in both. The
                // cheap set costs 2/3, U+0080–U+00FF costs 8/3 and anything else 4/3.
                if (c == ' ' || (c in '0'..'9') || (c in 'A'..'Z')) {
                    totalCosts[1] += 2.0f / 3.0f
                } else if (isLatin1Extended(c)) {
                    totalCosts[1] += 8f / 3f
                } else {
                    totalCosts[1] += 4f / 3f
                }

                if (c == ' ' || (c in '0'..'9') || (c in 'a'..'z')) {
                    totalCosts[2] += 2.0f / 3.0f
                } else if (isLatin1Extended(c)) {
                    totalCosts[2] += 8f / 3f
                } else {
                    totalCosts[2] += 4f / 3f
                }

                // Mode 3 charges 2/3 for isWordChar characters and much more for the rest. Mode
                // 4's cheap range is space through '^'. Mode 5 charges a flat 1 for every
                // character.
                if (isWordChar(c)) {
                    totalCosts[3] += 2.0f / 3.0f
                } else if (isLatin1Extended(c)) {
                    totalCosts[3] += 26f / 6f
                } else {
                    totalCosts[3] += 10f / 3f
                }

                if (c >= ' ' && c <= '^') {
                    totalCosts[4] += 0.75f
                } else if (isLatin1Extended(c)) {
                    totalCosts[4] += 4.25f
                } else {
                    totalCosts[4] += 3.25f
                }

                totalCosts[5] += 1f

                // Worked example with prevBreak 0 and input "1234": the totals reach [2, 3.67,
                // 3.67, 3.67, 4, 5.25] and round to [2, 4, 4, 4, 4, 6]. Mode 0 is lower than every
                // other mode, so the method returns 0.
                if (count >= 4) {
                    val costs = IntArray(6)
                    val closed = ByteArray(6)
                    fillLineCosts(totalCosts, costs, closed)
                    val totalClosed = closed[0] + closed[1] + closed[2] + closed[3] + closed[4] + closed[5]

                    val current = costs[0]
                    if (current < costs[5] && current < costs[1] && current < costs[2] && current < costs[3] && current < costs[4]) {
                        return 0
                    }
                    // Mode 5 is picked when its cost is below mode 0's, or when none of modes 1–4
                    // shares the lowest cost. Otherwise a mode that alone holds the lowest cost is
                    // picked. Mode 1 must beat the others by more than one unit, and if none of
                    // these rules applies, reading goes on.
                    if (costs[5] >= current && closed[1] + closed[2] + closed[3] + closed[4] != 0) {
                        if (totalClosed == 1 && closed[4] > 0) {
                            return 4
                        } else if (totalClosed == 1 && closed[2] > 0) {
                            return 2
                        } else if (totalClosed == 1 && closed[3] > 0) {
                            return 3
                        } else if (costs[1] + 1 < current && costs[1] + 1 < costs[5] &&
                            costs[1] + 1 < costs[4] && costs[1] + 1 < costs[2]
                        ) {
                            if (costs[1] < costs[3]) {
                                return 1
                            } else if (costs[1] == costs[3]) {
                                // When modes 1 and 3 tie, the look-ahead begins one position past
                                // the next unread character. It returns 3 at the first '\r', '*'
                                // or '>' inside a run of isWordChar characters, and 1 at the first
                                // other character or at the end of the input.
                                var i2 = startIndex + count + 1
                                while (i2 < chars.length) {
                                    val c2 = chars[i2]
                                    if (c2 == '\r' || c2 == '*' || c2 == '>') {
                                        return 3
                                    }
                                    if (isWordChar(c2)) {
                                        i2++
                                    } else {
                                        return 1
                                    }
                                }
                                return 1
                            }
                        }
                    } else {
                        return 5
                    }
                }
            }
        }

        @JvmStatic
        fun getMissingArguments(arguments: Map<String, ArgumentInfo?>, isArgumentMissing: (String) -> Boolean): ArrayList<String> {
            val requiredArguments = LinkedHashMap<String, ArgumentInfo?>()
            for (entry in arguments.entries) {
                val info = entry.value
                // Every value in the map must be non-null. A required argument is one that is
                // neither nullable nor has a default value.
                if (!info?.isNullable!! && !info.isDefaultValuePresent) {
                    requiredArguments[entry.key] = entry.value
                }
            }
            val validationErrors = ArrayList<String>()
            // Names come back in the map's own iteration order, since the LinkedHashMap keeps the
            // order in which they were added.
            for (argumentName in requiredArguments.keys) {
                if (isArgumentMissing(argumentName)) {
                    validationErrors.add(argumentName)
                }
            }
            return validationErrors
        }

        /**
         * Reads the directives of all Cache-Control and Pragma headers. The raw header value is
         * only kept when there is exactly one Cache-Control header and no Pragma header.
         */
        @JvmStatic
        fun parseCacheControl(headers: HeaderValues): CacheDirectives {
            // A value of -1 means the directive was absent or had no usable number. The flags stay
            // false unless their directive appears.
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustRevalidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noCache = false
            var noStore = false
            var noTransform = false
            var immutable = false

            var canUseHeaderValue = true
            var headerValue: String? = null
            var parameter: String?

            var i = 0
            val size = headers.size
            while (i < size) {
                val fieldName = headers.name(i)
                val value = headers.value(i)

                if (fieldName.equals("Cache-Control", true)) {
                    if (headerValue == null) {
                        headerValue = value
                    } else {
                        canUseHeaderValue = false
                    }
                } else if (fieldName.equals("Pragma", true)) {
                    canUseHeaderValue = false
                } else {
                    // Headers with any other name are skipped without being parsed.
                    i++
                    continue
                }

                // Directives are split at ',' or ';', and an '=' starts a parameter. Example:
                // "max-age=60, private" gives max-age with "60", then an empty directive at the
                // comma that matches nothing, then "private".
                var pos = 0
                while (pos < value.length) {
                    val tokenStart = pos
                    while (pos < value.length && value[pos] !in "=,;") {
                        pos++
                    }
                    val directive = value.substring(tokenStart, pos).trim()

                    // A directive with no '=' gets a null parameter, and pos moves past the
                    // separator.
                    if (pos == value.length || value[pos] == ',' || value[pos] == ';') {
                        pos++
                        parameter = null
                    } else {
                        // Spaces and tabs after '=' are skipped. A quoted parameter runs to the
                        // next quote mark, or to the end of the value if the closing quote is
                        // missing.
                        pos++
                        while (pos < value.length && (value[pos] == ' ' || value[pos] == '\t')) {
                            pos++
                        }
                        if (pos < value.length && value[pos] == '\"') {
                            pos++
                            val parameterEnd = value.indexOf('\"', pos).let { if (it == -1) value.length else it }
                            parameter = value.substring(pos, parameterEnd)
                            pos = parameterEnd + 1
                        } else {
                            // An unquoted parameter stops before the next ',' or ';' and is
                            // trimmed, so the separator is read as an empty directive on the next
                            // pass.
                            val parameterStart = pos
                            while (pos < value.length && value[pos] !in ",;") {
                                pos++
                            }
                            parameter = value.substring(parameterStart, pos).trim()
                        }
                    }

                    when {
                        "no-cache".equals(directive, true) -> noCache = true
                        "no-store".equals(directive, true) -> noStore = true
                        "max-age".equals(directive, true) ->
                            maxAgeSeconds = HttpHeaderParser.parseDeltaSeconds(-1, parameter)
                        "s-maxage".equals(directive, true) ->
                            sMaxAgeSeconds = HttpHeaderParser.parseDeltaSeconds(-1, parameter)
                        "private".equals(directive, true) -> isPrivate = true
                        "public".equals(directive, true) -> isPublic = true
                        "must-revalidate".equals(directive, true) -> mustRevalidate = true
                        "max-stale".equals(directive, true) ->
                            maxStaleSeconds = HttpHeaderParser.parseDeltaSeconds(Int.MAX_VALUE, parameter)
                        "min-fresh".equals(directive, true) ->
                            minFreshSeconds = HttpHeaderParser.parseDeltaSeconds(-1, parameter)
                        "only-if-cached".equals(directive, true) -> onlyIfCached = true
                        "no-transform".equals(directive, true) -> noTransform = true
                        "immutable".equals(directive, true) -> immutable = true
                    }
                }
                i++
            }

            // Directives are case-insensitive, and unknown ones are ignored. max-stale passes
            // Int.MAX_VALUE as the first argument to parseDeltaSeconds, while the other numeric
            // directives pass -1.
            if (!canUseHeaderValue) {
                headerValue = null
            }

            return CacheDirectives(
                noCache,
                noStore,
                maxAgeSeconds,
                sMaxAgeSeconds,
                isPrivate,
                isPublic,
                mustRevalidate,
                maxStaleSeconds,
                minFreshSeconds,
                onlyIfCached,
                noTransform,
                immutable,
                headerValue,
            )
        }

        /**
         * Finds the metadata table inside the font's "meta" table and returns a view on it.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadataBlock(buffer: MappedByteBuffer): EmojiMetadata {
            // The duplicate shares the bytes but has its own position and order, so the caller's
            // buffer is not moved. Reading starts at the caller's current position.
            val init = buffer.duplicate()
            init.order(ByteOrder.BIG_ENDIAN)
            // After skipping 4 bytes, an unsigned 16-bit table count is read. More than 100 tables
            // is rejected before the directory is walked.
            init.position(init.position() + 4)
            val tableCount = init.getShort().toInt() and 0xFFFF
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            init.position(init.position() + 6)

            var offset = -1L
            // Each directory record takes 16 bytes: an int tag, 4 skipped bytes, an unsigned
            // 32-bit offset and 4 more skipped bytes. The loop stops at the first tag that
            // matches.
            for (i in 0 until tableCount) {
                val id = init.getInt()
                init.position(init.position() + 4)
                val start = init.getInt().toLong() and 0xFFFFFFFFL
                init.position(init.position() + 4)
                if (1835365473 == id) {
                    offset = start
                    break
                }
            }
            if (offset != -1L) {
                // The jump lands on absolute index offset in the duplicate, because the current
                // position is subtracted and then added back.
                val skip = (offset - init.position()).toInt()
                init.position(init.position() + skip)
                init.position(init.position() + 12)
                val metadataListSize = init.getInt().toLong() and 0xFFFFFFFFL
                var i = 0
                // Each list entry is 12 bytes: a tag, an unsigned offset relative to the table,
                // and a third int that is read and ignored. The first entry whose tag matches
                // either constant is used.
                while (i < metadataListSize) {
                    val tag = init.getInt()
                    val offset2 = init.getInt().toLong() and 0xFFFFFFFFL
                    init.getInt()
                    if (1164798569 != tag && 1701669481 != tag) {
                        i++
                        continue
                    }
                    init.position((offset2 + offset).toInt())
                    val metadata = EmojiMetadata()
                    // Everything after this point is read as little-endian. The int at the entry
                    // gives the distance to the metadata table.
                    init.order(ByteOrder.LITTLE_ENDIAN)
                    val offset3 = init.getInt(init.position())
                    val metadataTableStart = init.position() + offset3
                    metadata.buffer = init
                    metadata.position = metadataTableStart
                    // The vtable start is the table position minus the signed int stored at the
                    // table, and the vtable size is the 16-bit value found there.
                    val listFieldStartPosition = metadataTableStart - init.getInt(metadataTableStart)
                    metadata.vtableStart = listFieldStartPosition
                    metadata.vtableSize = (metadata.buffer as ByteBuffer).getShort(listFieldStartPosition).toInt()
                    return metadata
                }
            }
            // Reached when no directory record matches, or when no list entry carries either tag.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun getDayLabel(timeMillis: Long): String {
            val today = newCalendar()
            val calendar = newCalendar()
            calendar.timeInMillis = timeMillis
            // Today's entry shows the localized "today" text and the day number on separate lines,
            // because trimIndent drops the raw string's first and last blank lines and its indent.
            return if (today[Calendar.DAY_OF_MONTH] == calendar[Calendar.DAY_OF_MONTH] && today[Calendar.MONTH] == calendar[Calendar.MONTH] && today[Calendar.YEAR] == calendar[Calendar.YEAR]) {
                val day = SimpleDateFormat("dd", LocaleHelper.locale).format(Date(calendar.timeInMillis))
                """
                ${LocaleHelper.getLocalizedString(R.string.today)}
                $day
                """.trimIndent()
            } else {
                val combinedDayName = SimpleDateFormat("EEE\ndd", LocaleHelper.locale).format(Date(calendar.timeInMillis))
                // For the Swahili language, each full weekday name is replaced with a shorter
                // form. Other languages get the weekday pattern as it is formatted.
                if (LocaleHelper.languageCode == LanguageLocale.SW.language) {
                    return combinedDayName
                        .replace("Jumatatu", "J'tatu")
                        .replace("Jumanne", "J'nne")
                        .replace("Jumatano", "J'tano")
                        .replace("Alhamisi", "Alh")
                        .replace("Ijumaa", "Iju")
                        .replace("Jumamosi", "J'mosi")
                        .replace("Jumapili", "J'pili")
                }
                combinedDayName
            }
        }

        @JvmStatic
        fun fillLineCosts(totalCosts: FloatArray, roundedCosts: IntArray, isClosed: ByteArray): Int {
            // Each cost is rounded up. isClosed marks every mode whose rounded cost equals the
            // lowest, because a new lower value clears the marks left by earlier ties.
            Arrays.fill(isClosed, 0.toByte())
            var nrBreaksfinal = Int.MAX_VALUE
            for (i in 0 until 6) {
                val cost = ceil(totalCosts[i]).toInt()
                roundedCosts[i] = cost
                // Example: totals [2, 3.67, 3.67, 3.67, 4, 5.25] give rounded costs [2, 4, 4, 4,
                // 4, 6], a return value of 2 and marks on mode 0 only.
                if (nrBreaksfinal > cost) {
                    Arrays.fill(isClosed, 0.toByte())
                    nrBreaksfinal = cost
                }
                if (nrBreaksfinal == cost) {
                    isClosed[i]++
                }
            }
            return nrBreaksfinal
        }

        @JvmStatic
        fun getAppProcesses(context: Context): ArrayList<ProcessInfo> {
            val currentUid = context.applicationInfo.uid
            val currProcessName = context.applicationInfo.processName

            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            // A missing ActivityManager, or a null process list, yields an empty result.
            val systemProcesses = activityManager?.runningAppProcesses ?: emptyList()

            // Only processes that share this app's uid are kept. The last field is true when the
            // process name matches the application's main process name.
            val ownProcesses = systemProcesses
                .filterNotNull()
                .filter { it.uid == currentUid }
            return ownProcesses.mapTo(ArrayList(ownProcesses.size)) {
                ProcessInfo(
                    it.pid,
                    it.importance,
                    it.processName,
                    it.processName == currProcessName
                )
            }
        }

        @JvmStatic
        fun startOfDayMillis(timeMillis: Long): Long {
            val calendar = newCalendar()
            calendar.timeInMillis = timeMillis

            // The calendar uses the default zone, so the result is local midnight of the day that
            // holds timeMillis.
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0

            return calendar.timeInMillis
        }

        @JvmStatic
        fun getColorStateList(drawable: Drawable?): ColorStateList? {
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.color)
            }
            // ColorStateListDrawable exists only from API 29. A null drawable, or any other kind
            // of drawable, returns null.
            if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                return drawable.colorStateList
            }
            return null
        }

        @JvmStatic
        fun getCountryCode2(): String {
            // Whatever value is cached, including "N/A", is returned without asking
            // TelephonyManager again.
            countryCode?.let { return it }
            // "N/A" is stored first, so it stays the result when neither ISO code has exactly two
            // characters.
            countryCode = "N/A"
            val manager = AppConfig.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simCountry = manager.simCountryIso
            if (simCountry != null && simCountry.length == 2) {
                countryCode = simCountry.uppercase(Locale.ROOT)
            } else if (manager.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                val networkCountry = manager.networkCountryIso
                if (networkCountry != null && networkCountry.length == 2) {
                    countryCode = networkCountry.uppercase(Locale.ROOT)
                }
            }
            return countryCode!!
        }

        @JvmStatic
        fun formatIsoLocal(timeMillis: Long): String {
            val tz = TimeZone.getDefault()
            // The offset is the default zone's offset at the current moment, not at timeMillis.
            // Example: at UTC+3, a value that reads 15:00 local is shifted by 3 h and so reads
            // 12:00.
            val offset = tz.getOffset(Date().time)
            val now = timeMillis - offset
            val calendar = newCalendar()
            calendar.timeInMillis = now
            return formatIsoDateTime(calendar)
        }

        @JvmStatic
        fun formatIsoEndOfDay(timeMillis: Long): String {
            val tz = TimeZone.getDefault()
            val offset = tz.getOffset(Date().time)
            val startOfDay = timeMillis - offset

            val calendar = newCalendar()
            calendar.timeInMillis = startOfDay
            val oneDayMs = TimeUnit.DAYS.toMillis(1)
            // One day minus one second is added after the shift. The result reads 23:59:59 only
            // when the shifted value fell on midnight, and this method does not truncate to the
            // start of the day.
            calendar.timeInMillis = oneDayMs + calendar.timeInMillis - 1000
            return formatIsoDateTime(calendar)
        }

        @JvmStatic
        fun newCalendar(): Calendar {
            // Returns a calendar in the default time zone that uses the app's current locale.
            return Calendar.getInstance(LocaleHelper.locale)
        }

        @JvmStatic
        fun formatLongDate(value: String): String {
            val calendar = newCalendar()
            // The string is turned into epoch milliseconds by AppUtils.toMillis, and the formatted
            // text then goes through normalize.
            calendar.timeInMillis = AppUtils.toMillis(value)
            val dateFormatter = SimpleDateFormat(
                "EEEE, dd MMM yyyy",
                LocaleHelper.locale
            )
            return dateFormatter.format(calendar.time).normalize()
        }

        @JvmStatic
        fun formatTimeAgo(context: Context, value: String?): String {
            // The input must match the pattern exactly, including milliseconds and a literal Z. It
            // is read as a UTC wall-clock time, and a parse failure is not caught here.
            val dateTime =
                LocalDateTime.parse(value, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
            val now = LocalDateTime.now(ZoneId.of("UTC"))
            val diff = Duration.between(dateTime, now)
            // Duration measures the exact time between the two values, while Period counts
            // calendar dates. This means the day count can differ from the elapsed hours divided
            // by 24.
            val diffDate = Period.between(dateTime.toLocalDate(), now.toLocalDate())

            val readableTime: String
            // Under 60 minutes shows minutes and under 24 hours shows hours. After that, the day
            // part of the calendar period is used while it is under a month, else the total
            // months. The same count selects the plural and fills the text.
            if (diff.toMinutes() < 60) {
                readableTime =
                    context.resources.getQuantityString(R.plurals.date_minutes_ago, diff.toMinutes().toInt(), diff.toMinutes())
            } else if (diff.toHours() < 24) {
                readableTime =
                    context.resources.getQuantityString(R.plurals.date_hours_ago, diff.toHours().toInt(), diff.toHours())
            } else if (diffDate.toTotalMonths() == 0L) {
                readableTime =
                    context.resources.getQuantityString(R.plurals.date_days_ago, diffDate.days, diffDate.days)
            } else {
                readableTime =
                    context.resources.getQuantityString(R.plurals.date_months_ago, diffDate.toTotalMonths().toInt(), diffDate.toTotalMonths().toInt())
            }

            return readableTime
        }

        @JvmStatic
        fun padField(calendar: Calendar, field: Int, offset: Int): String {
            // Values below 10 get one leading zero, while larger values such as years stay as they
            // are. Example: hour 7 gives "07".
            val value = calendar[field] + offset
            return if (value > 9) value.toString() else "0$value"
        }

        @JvmStatic
        fun formatMillis(format: SimpleDateFormat, timeMillis: Long): String {
            // The calendar only carries the instant, so the zone shown in the output is the one
            // set on the given format.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeMillis
            return format.format(calendar.time)
        }

        @JvmStatic
        fun getHoursOrDaysAgo(value: String?): String? {
            // Null comes back as null. Any other input that fails to parse is logged and returned
            // unchanged.
            if (value == null) {
                return null
            }

            var finalDate: String? = value
            try {
                val endDate = Instant.parse(value).toEpochMilli()

                val timeInMilliseconds = System.currentTimeMillis() - endDate
                // Timestamps under 7 days old get a relative text. Older ones are passed to
                // formatSocialDate, which gives an absolute date.
                if (timeInMilliseconds < TimeUnit.DAYS.toMillis(7)) {
                    val oneDay = TimeUnit.DAYS.toMillis(1)
                    val oneHour = TimeUnit.HOURS.toMillis(1)
                    val oneMinute = TimeUnit.MINUTES.toMillis(1)
                    val diff = System.currentTimeMillis() - endDate
                    // The comparisons are strict, and the counts are rounded down. Example: 26
                    // hours gives 1 day, while exactly 24 hours gives 24 hours, and anything up to
                    // one hour is shown in minutes.
                    finalDate = if (diff > oneDay) {
                        App.instance
                            .getString(R.string.profile_days_ago, (diff / oneDay).toString())
                    } else if (diff > oneHour) {
                        App.instance
                            .getString(R.string.profile_hours_ago, (diff / oneHour).toString())
                    } else {
                        App.instance
                            .getString(R.string.profile_minutes_ago, (diff / oneMinute).toString())
                    }
                } else {
                    finalDate = formatSocialDate(value)
                }
            } catch (e: Exception) {
                Logger.error("DateUtils", "getHoursOrDaysAgo", e)
            }
            return finalDate
        }
    }
}
