@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.util2

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.TailModifierNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.ViewModel
import app.concurrent.direct.ContinuationCallback
import app.concurrent.direct.DirectExecutor
import app.future.CoroutineFuture
import app.signup.UserSignUpViewModel
import app.theme.TextStyles
import app.threading.HttpHeaderParser
import app.toast.ToastColor
import app.ui.util.ViewUtils.requireCoordinator
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.taltanix.bw.R
import com.taltanix.bw.root.data.constants.RootConfig
import com.mivenix.favourites.data.enums.Sport
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.Buffer
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.CoroutineContext

abstract class AppUtils {

    /**
     * Subclasses that don't override this accept every view model.
     */
    open fun accepts(viewModel: UserSignUpViewModel): Boolean = true

    abstract fun handle(bracketAndSet: String)

    companion object {

        @JvmStatic
        fun isTailNodeAttached(node: DelegatableNode): Boolean {
            val coordinator: LayoutNode = node.requireCoordinator()
            // The cast throws ClassCastException if the chain's tail is not a TailModifierNode.
            val type = coordinator.nodes.tail as TailModifierNode
            return type.attachHasBeenRun
        }

        @JvmStatic
        suspend fun <T> awaitTask(task: Task<T>): T {
            // An already finished task is answered without suspending.
            if (task.isComplete) {
                // A stored exception is rethrown before cancellation is checked.
                val e: Exception? = task.exception
                return if (e != null) throw e
                else if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                } else {
                    task.result
                }
            }

            // Otherwise the coroutine suspends until the completion listener resumes it.
            return suspendCancellableCoroutine { cont ->
                (task as Task<Any?>).addOnCompleteListener(DirectExecutor.INSTANCE, ContinuationCallback(cont as CancellableContinuation<Any?>))
            }
        }

        /**
         * # checkElementIndex(4, 3)
         * Throws [IndexOutOfBoundsException] because `other` (4) is not less than `groupSize` (3).
         *
         * @param other Index to check.
         * @param groupSize Size limit.
         */
        @JvmStatic
        fun checkElementIndex(other: Int, groupSize: Int) {
            // Valid element indices run from 0 until groupSize, so groupSize 0 rejects every
            // index.
            if (other < 0 || other >= groupSize) {
                throw IndexOutOfBoundsException("index: $other, size: $groupSize")
            }
        }

        /**
         * ## Checks if `other` is a valid position index in a list or array of size `groupSize`.
         *
         * A position index must be non-negative and not greater than `groupSize`.
         *
         * - Valid examples:
         *   - 0 in an array with size 5 (start of the array)
         *   - 5 in an array with size 5 (position after the last element)
         * - Invalid examples:
         *   - -1 (negative index)
         *   - 6 in an array with size 5 (greater than the array's size)
         *
         * @param other Position index to check.
         * @param groupSize The size of the list or array.
         * @throws IndexOutOfBoundsException If `other` is not within the valid range.
         */
        @JvmStatic
        fun checkPositionIndex(other: Int, groupSize: Int) {
            // Unlike an element index, a position may equal groupSize.
            if (other < 0 || other > groupSize) {
                throw IndexOutOfBoundsException("index: $other, size: $groupSize")
            }
        }

        /**
         * Checks if the given range is within the bounds of the specified group size.
         *
         * Conditions for valid range:
         * - `index` must be non-negative
         * - `size` must not be greater than `groupSize`
         * - `index` must not be greater than `size`
         *
         * If the range is valid, no exception is thrown.
         *
         * @param index The starting index of the range.
         * @param size The ending index of the range.
         * @param groupSize The size of the group to check against.
         * @throws IndexOutOfBoundsException If `index` is negative or `size` exceeds `groupSize`.
         * @throws IllegalArgumentException If `index` is greater than `size`.
         */
        @JvmStatic
        fun checkRangeBounds(index: Int, size: Int, groupSize: Int) {
            // The bounds checks run first, so (5, 3, 2) throws IndexOutOfBoundsException rather
            // than IllegalArgumentException. index == size is an empty range and passes.
            if (index < 0 || size > groupSize) {
                throw IndexOutOfBoundsException("fromIndex: $index, toIndex: $size, size: $groupSize")
            } else if (index > size) {
                throw IllegalArgumentException("fromIndex: $index > toIndex: $size")
            }
        }

        /**
         * Checks whether two integers are equal.
         *
         * @param other The first integer.
         * @param groupSize The second integer.
         * @return `true` if the integers are equal, `false` otherwise.
         */
        @JvmStatic
        fun areIntsEqual(other: Int, groupSize: Int): Boolean {
            return other == groupSize
        }

        // Method to parse date-time string into timestamp
        @JvmStatic
        fun parseDateTime(dateTime: String?): Long {
            // Expects exactly 14 characters laid out as yyyyMMddHHmmss. Null or any other length
            // gives 0, and a non-numeric field makes toInt throw NumberFormatException.
            return if (dateTime != null && dateTime.length == 14) {
                val year = dateTime.substring(0, 4)
                val month = dateTime.substring(4, 6)
                val day = dateTime.substring(6, 8)
                val hour = dateTime.substring(8, 10)
                val minute = dateTime.substring(10, 12)
                val second = dateTime.substring(12, 14)

                // Calendar months are zero-based, hence month - 1. The default lenient calendar
                // rolls an out-of-range value such as month 13 into the next year instead of
                // failing.
                val calendar = java.util.Calendar.getInstance().apply {
                    set(java.util.Calendar.YEAR, year.toInt())
                    set(java.util.Calendar.MONTH, month.toInt() - 1)
                    set(java.util.Calendar.DAY_OF_MONTH, day.toInt())
                    set(java.util.Calendar.HOUR_OF_DAY, hour.toInt())
                    set(java.util.Calendar.MINUTE, minute.toInt())
                    set(java.util.Calendar.SECOND, second.toInt())
                    set(java.util.Calendar.MILLISECOND, 0)
                }

                // Add the current device's time zone offset in milliseconds
                calendar.timeInMillis + TimeZone.getDefault().getOffset(Date().time)
            } else {
                0L
            }
        }

        @JvmStatic
        fun startFuture(context: CoroutineContext, function: Function2<*, *, *>): ListenableFuture<*> {
            val start = CoroutineStart.DEFAULT
            val future = CoroutineFuture(context, start, function)
            val ktFuture = CallbackToFutureAdapter.getFuture(future)
            return ktFuture
        }

        @JvmStatic
        fun createViewModel(modelClass: Class<*>): ViewModel {
            try {
                // Requires a no-argument constructor. Only the three reflection failures are
                // wrapped. An exception thrown by the constructor itself arrives as
                // InvocationTargetException, and a class that isn't a ViewModel fails the cast
                // with ClassCastException.
                val constructor = modelClass.getDeclaredConstructor()
                val instance = constructor.newInstance()
                return instance as ViewModel
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

        @JvmStatic
        fun startOfDay(timestamp: Long): Long {
            // Hour, minute and second are cleared in the default time zone, but milliseconds are
            // not, so the division below drops them. 10:15:30.250 becomes 00:00:00.000 of the same
            // day.
            val calendar = Calendar.getInstance().apply {
                timeInMillis = timestamp
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }
            // Truncate milliseconds and return
            return (calendar.timeInMillis / 1000) * 1000
        }

        @JvmStatic
        fun isSameDay(timestamp: Long): Boolean {
            // Both days are taken in the default time zone, so the answer follows the device's
            // zone.
            val currentTimestamp = System.currentTimeMillis()
            return startOfDay(currentTimestamp) == startOfDay(timestamp)
        }

        @JvmStatic
        fun showToast(context: Context, toastColor: ToastColor, message: String) {
            val inflater = LayoutInflater.from(context)
            val layout = inflater.inflate(R.layout.toast_layout, null)

            val toast = Toast(context)
            when (toastColor) {
                // The inflated layout has no parent, so its rootView is the layout itself and the
                // chosen drawable becomes the toast's background.
                ToastColor.RED -> layout.rootView.background = ContextCompat.getDrawable(layout.rootView.context, R.drawable.toast_red)
                ToastColor.GREEN -> layout.rootView.background = ContextCompat.getDrawable(layout.rootView.context, R.drawable.toast_green)
                ToastColor.ORANGE -> layout.rootView.background = ContextCompat.getDrawable(layout.rootView.context, R.drawable.toast_orange)
            }

            val toastMessage = layout.findViewById<TextView>(R.id.toast_message)!!
            toastMessage.text = message

            toast.duration = Toast.LENGTH_LONG
            // The custom view replaces the default toast text; only R.id.toast_message carries the
            // message.
            toast.view = layout
            toast.show()
        }

        /**
         * Loads a team image into an ImageView using Glide.
         * @param imageView The ImageView where the image will be loaded.
         * @param sport The sport the team belongs to.
         * @param id The team id used to build the image URL.
         */
        @JvmStatic
        fun loadTeamImage(imageView: ImageView, sport: Sport, id: String) {
            Glide.with(imageView.context)
                .load(RootConfig.getTeamImageUrl(id, sport))
                .into(imageView)
        }

        /**
         * Parses an IPv6 literal into an [InetAddress], or returns null if it is malformed.
         *
         * @param input The literal string to parse.
         * @param pos   The starting position of the first character, inclusive.
         * @param limit The index in `input` that is one past the limit of the literal.
         */
        @JvmStatic
        fun parseIpv6(
            input: String,
            pos: Int,
            limit: Int
        ): InetAddress? {
            val address = ByteArray(16)
            var b = 0
            var compress = -1
            var groupOffset = -1
            var i = pos
            while (i < limit) {
                // b only moves in steps of two, so this ends parsing once eight groups are filled
                // and input remains.
                if (address.size - b < 2) return null // Too many groups.
                // Read a delimiter.
                if (i + 2 <= limit && input.startsWith("::", i)) {
                    if (compress != -1) {
                        return null // Multiple "::" delimiters.
                    }
                    // "::" reserves one zero group, and compress marks where the bytes read after
                    // it begin. Those bytes are shifted right at the end.
                    b += 2
                    compress = b
                    i += 2
                    groupOffset = i
                    if (i == limit) {
                        break
                    }
                } else if (b != 0) {
                    // Read a ':' before non-initial hex groups.
                    if (input.startsWith(":", i)) {
                        i++
                        groupOffset = i
                    } else if (input.startsWith(".", i)) {
                        // A '.' means the digits just read as a hex group were really the first
                        // IPv4 octet, so decoding restarts at groupOffset and overwrites that
                        // group's two bytes, starting at b - 2, with four bytes.
                        val embeddedIpv4Ok = decodeIpv4Suffix(
                            input,
                            groupOffset,
                            limit,
                            address,
                            b - 2
                        )
                        if (!embeddedIpv4Ok) {
                            return null
                        }
                        b += 2 // We've consumed two bytes.
                        break
                    } else {
                        return null // Wrong delimiter.
                    }
                } else {
                    groupOffset = i
                }

                // Read a group, one to four hex digits.
                var value = 0
                i = groupOffset
                while (i < limit) {
                    val hexDigit = HttpHeaderParser.hexDigit(input[i])
                    if (hexDigit == -1) {
                        break
                    }
                    value = (value shl 4) + hexDigit
                    i++
                }
                val groupLength = i - groupOffset
                // Empty groups and groups longer than four hex digits are rejected.
                if (groupLength == 0 || groupLength > 4) {
                    return null // Group is the wrong size.
                }

                // We've successfully read a group. Assign its value to our byte array.
                address[b++] = (value ushr 8 and 0xff).toByte()
                address[b++] = (value and 0xff).toByte()
            }

            // All done. If compressing was enabled, we now know the compression bounds.
            if (b != address.size) {
                // Fewer than eight groups is only valid when "::" supplies the missing zeros.
                if (compress == -1) {
                    return null // Address didn't have compression or enough groups.
                }
                // Moves the groups read after "::" to the end and zeroes the gap. For "1::2", b is
                // 6 and compress is 4: bytes 4..5 move to 14..15 and bytes 4..13 become zero.
                System.arraycopy(address, compress, address, address.size - (b - compress), b - compress)
                Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
            }

            // An IPv4-mapped address (::ffff:a.b.c.d) comes back from getByAddress as a 4-byte
            // Inet4Address. canonicalizeHost handles that size separately.
            return InetAddress.getByAddress(address)
        }

        /**
         * @param pos Start of the ipv4 address in the string.
         * @param limit Limit of the ipv4 address in the string.
         * @return true if an IPv4 address was decoded, false on parse error.
         */
        private fun decodeIpv4Suffix(
            input: String,
            pos: Int,
            limit: Int,
            address: ByteArray,
            addressOffset: Int
        ): Boolean {
            var b = addressOffset
            var i = pos
            while (i < limit) {
                // Stops before writing past the 16-byte array when more than four octets follow.
                if (b == address.size) {
                    return false // Too many groups.
                }
                // Every octet after the first must be preceded by a '.'.
                if (b != addressOffset) {
                    if (input.get(i) != '.') {
                        return false // Wrong delimiter.
                    }
                    i++
                }
                // Read one to three decimal digits.
                var value = 0
                val groupOffset = i
                while (i < limit) {
                    val c = input.get(i)
                    if (c < '0' || c > '9') {
                        break
                    }
                    // A digit after a leading zero is rejected, so "0" is accepted but "01" and
                    // "00" are not.
                    if (value == 0 && groupOffset != i) {
                        return false // Reject unnecessary leading '0's.
                    }
                    value = value * 10 + (c.code - '0'.code)
                    if (value > 255) {
                        return false // Value is larger than a byte.
                    }
                    i++
                }
                val groupLength = i - groupOffset
                if (groupLength == 0) {
                    return false // No digits.
                }

                // We've successfully read a byte.
                address[b++] = value.toByte()
            }

            // Exactly four octets are required, so "1.2.3" fails here.
            if (b != addressOffset + 4) {
                return false // Too few groups. We wanted exactly four.
            }

            return true // Success.
        }

        @JvmStatic
        fun matchesWrapped(
            current: String,
            matchWith: String?
        ): Boolean {
            // With a null matchWith the result is always false, since neither comparison can
            // succeed.
            if (current == matchWith) return true

            if (current.isEmpty()) {
                return false
            }

            var isSame = false
            var openCount = 0

            current.forEachIndexed { index, c ->
                if (index == 0 && c != '(') {
                    return false
                }

                if (c == '(') {
                    openCount++
                } else if (c == ')') {
                    openCount--

                    if(openCount == 0 && index != current.length - 1) {
                        return false
                    }
                }
            }

            // Balanced parentheses wrap the whole string
            if (openCount == 0) {
                val opRemoved = current.substring(1, current.length - 1)
                isSame = opRemoved.trim() == matchWith
            }

            return isSame
        }

        @JvmStatic
        fun canonicalizeHost(host: String): String? {
            // Start by testing for IPv6 since that's the only thing that would ever have a colon.
            if (host.contains(":")) {
                // Bracketed hosts such as "[::1]" are parsed without their brackets.
                val inetAddress = if (host.startsWith("[") && host.endsWith("]")) {
                    parseIpv6(host, 1, host.length - 1)
                } else {
                    parseIpv6(host, 0, host.length)
                } ?: return null
                val address = inetAddress.address
                if (address.size == 16) {
                    return inet6AsString(address)
                }
                if (address.size == 4) {
                    return inetAddress.hostAddress // An IPv4-mapped IPv6 address.
                }
                throw AssertionError("Invalid IPv6 address: '$host'")
            }

            try {
                // Locale.US keeps lowercasing independent of the device locale. A Turkish locale,
                // for example, would map 'I' to a dotless i.
                val result = IDN.toASCII(host).lowercase(Locale.US)

                if (result.isEmpty()) return null

                // Confirm that the IDN ToASCII result doesn't contain any illegal characters.
                return if (containsInvalidHostnameAsciiCodes(result)) {
                    null
                } else {
                    result
                }
            } catch (_: IllegalArgumentException) { // IDN.toASCII failed.
                // IDN.toASCII throws IllegalArgumentException for input it cannot convert. That
                // case is reported as null, like any other invalid host.
                return null
            }
        }

        /**
         * Returns true if [hostnameAscii] contains characters that are not
         * allowed in hostnames: control characters, characters whose code point
         * is 127 or above, or the symbols listed in [INVALID_HOST_CHARACTERS].
         */
        private fun containsInvalidHostnameAsciiCodes(hostnameAscii: String): Boolean {
            for (i in 0 until hostnameAscii.length) {
                val c = hostnameAscii[i]
                // Control characters (0x00–0x1f) and anything from 0x7f up are rejected along with
                // the listed symbols.
                if (c.code <= 0x1f ||
                    c.code >= 0x7f ||
                    INVALID_HOST_CHARACTERS.indexOf(c) != -1
                ) {
                    return true
                }
            }
            return false
        }

        /**
         * Converts a 16-byte IPv6 address into its textual form, with the
         * longest run of zero groups written as "::".
         */
        private fun inet6AsString(address: ByteArray): String {
            // Go through the address looking for the longest run of 0s. Each group is 2-bytes.
            var longestRunOffset = -1
            var longestRunLength = 0
            run {
                var i = 0
                while (i < address.size) {
                    val currentRunOffset = i
                    // i is always even here, so i + 1 stays inside the 16 bytes.
                    while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                        i += 2
                    }
                    val currentRunLength = i - currentRunOffset

                    // Only runs of at least two zero groups (4 bytes) become "::". The strict >
                    // keeps the first of equal runs, so 1:0:0:2:0:0:3:4 becomes "1::2:0:0:3:4".
                    if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                        longestRunOffset = currentRunOffset
                        longestRunLength = currentRunLength
                    }
                    // Steps over the nonzero group that ended the run.
                    i += 2
                }
            }

            // Emit each 2-byte group in hex, separated by ':'. The longest run of zeroes is "::".
            val result = Buffer()
            var i = 0
            while (i < address.size) {
                if (i == longestRunOffset) {
                    result.writeByte(':'.code)
                    i += longestRunLength
                    // A run that reaches the end needs a second ':' so the text ends in "::", as
                    // in "1::". A run at offset 0 gets its second ':' from the next group's
                    // separator, giving "::1".
                    if (i == 16) result.writeByte(':'.code)
                } else {
                    if (i > 0) result.writeByte(':'.code)
                    // Each group is written in hex without leading zeros, so 0x0db8 becomes "db8".
                    result.writeHexadecimalUnsignedLong(
                        ((address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)).toLong()
                    )
                    i += 2
                }
            }
            return result.readUtf8()
        }

        @JvmStatic
        fun getThemeResourceId(context: Context, attr: Int): Int {
            // The attribute is read from the platform Animation_Activity style resource, not from
            // the context's theme.
            val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            // -1 is returned when the style doesn't define the attribute.
            val resId = array.getResourceId(0, -1)
            // TypedArray instances are pooled and must be recycled once read.
            array.recycle()
            return resId
        }

        // ':' is listed because an IPv6 literal never reaches this check; it takes the other
        // branch of canonicalizeHost.
        private const val INVALID_HOST_CHARACTERS = " #%/:?@[\\]"
    }
}
