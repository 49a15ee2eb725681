/*
 * A multi-role object whose integer kind decides what its single payload field holds and which of
 * its callbacks is meaningful, so every method casts payload to the type that its kind or
 * constructor stored. The companion turns SVG-style path strings into a list of path command
 * nodes. It uses the holder's payload as a growable FloatArray of arguments and a number scanner
 * that packs the end index and the float bits into one Long. The instance methods cover several
 * roles: network result callbacks that report a Sport's update result, and a dispatcher that posts
 * responses into view-model LiveData by kind. Others are a one-shot InputStream handoff, a
 * counter, and a pointer tracker that keeps the previous frame's pointer state in a map between
 * calls.
 */
package e3

import Xa.N_2

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.W_2
import androidx.viewbinding.ViewBinding

import com.google.android.gms.internal.measurement.Q1
import com.taltanix.bw.data.models.Teams
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.data.models.lantetix.Bets
import com.taltanix.bw.data.models.lantetix.BettingToolDailyAcca
import com.taltanix.bw.data.models.predictor.UserValidateResponse
import com.taltanix.bw.data.models.quiz.QuizListResponse
import com.taltanix.bw.data.models.shared.StageDrawRawData
import com.taltanix.bw.ui.activity.MainActivity
import com.mivenix.favourites.data.enums.Sport

import java.io.InputStream
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Matcher

import kotlin.collections.C_2

import s9.A0_2

import app.viewmodel.H_2
import app.viewmodel.J_2
import app.viewmodel.L_2
import app.viewmodel.U0_2
import app.viewmodel.Y_2
import app.viewmodel.a0_2
import app.viewmodel.m0_2

/**
 * kind is fixed at construction and selects behaviour in the constructors and in h. payload is
 * mutable, and parsePathData, takeInputStream and the constructors replace it. A method called on
 * an instance whose payload has a different type fails with ClassCastException.
 */
class TeamActionListener(@JvmField val kind: Int, @JvmField var payload: Any?) : h6.m_2, Xa.g_2, ViewBinding, A0_2, Z7.d_2, w.i_2 {

    /**
     * The Boolean is not read; this only records kind and leaves payload null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Fills payload according to kind before any method runs. Every kind not listed, including the
     * negative ones, falls into the SharedPreferences branch.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            2 -> {
                payload = b(3)
            }
            9 -> {
                // The platform check picks m1.m_2 on API 26 and above and m1.l_2 below it. Both
                // receive this instance.
                payload = if (Build.VERSION.SDK_INT >= 26) {
                    m1.m_2(this)
                } else {
                    m1.l_2(this)
                }
            }
            11 -> {
                payload = androidx.collection.m_2(null)
            }
            15 -> {
                // Kind 15 holds the counter that a() increments.
                payload = AtomicLong()
            }
            else -> {
                // Mode 0 is Context.MODE_PRIVATE. The preferences file is looked up by its fixed
                // name on whatever m_2.a() returns.
                val sharedPreferences = m_2.a()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                payload = sharedPreferences
            }
        }
    }

    /**
     * Kind 7 keeps the binding's FrameLayout as payload. It gives this instance to the click
     * listener, which therefore has access to that view.
     */
    constructor(activity: MainActivity, mainBinding: g5.j) : this(7, null) {
        val chatButton: View = mainBinding.h as FrameLayout
        payload = chatButton
        chatButton.setOnClickListener(com.taltanix.bw.ui.fragment.user.profile.b(2, this))
    }

    /**
     * Kind 18 builds a V4.f_2 whose field a is the friction value from v.e_2.a. Its field b_3
     * grows linearly with density.h(): for h() = 2.0 it is 2 × 386.0878 × 160 × 0.84 ≈ 103780.4.
     */
    constructor(density: O0.b) : this(18, null) {
        val friction = v.e_2.a
        val calculator = V4.f_2(0)
        calculator.a = friction
        val scale = density.h()
        v.d_2.a
        calculator.b_3 = scale * 386.0878f * 160.0f * 0.84f
        payload = calculator
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?): TeamActionListener {
            // The layout is inflated without attaching it to root, so the caller decides where it
            // goes. A null view raises NullPointerException("rootView") instead of producing a
            // holder with a null payload.
            val binding: View = inflater.inflate(2131558522, root, false) ?: throw NullPointerException("rootView")
            return TeamActionListener(13, binding)
        }

        @JvmStatic
        fun parsePathData(holder: TeamActionListener, s: String): ArrayList<Any> {
            val path = ArrayList<Any>()
            var end = s.length
            var index = 0
            while (index < end && s[index] <= ' ') index++
            while (end > index && s[end - 1] <= ' ') end--

            var count = 0

            // Each pass reads one command letter, collects its numbers into the float buffer, and
            // appends nodes. index then points at the next command letter or the end.
            while (index < end) {
                var command: Char
                var next: Int
                // Skip to the next command letter; 'e' and 'E' belong to numbers
                while (true) {
                    next = index + 1
                    command = s[index]
                    val lower = command.code or 0x20
                    // Setting bit 0x20 lowercases letters. The product is positive only when the
                    // code lies outside 'a'..'z'. For '5', (53 − 122) × (53 − 97) > 0, so it is
                    // skipped; for 'M' the lowered 'm' gives a negative product and is accepted.
                    if ((lower - 'z'.code) * (lower - 'a'.code) > 0 || lower == 'e'.code) {
                        if (next < end) {
                            index = next
                            continue
                        }
                        // Running off the end without a command letter leaves the NUL marker, so
                        // the outer loop just advances and finishes.
                        command = '\u0000'
                    }
                    break
                }

                if (command != '\u0000') {
                    // 'z'/'Z' take no arguments, so the number scan is skipped.
                    if ((command.code or 0x20) != 'z'.code) {
                        // The argument count restarts for every command, and data is indexed from
                        // 0 below.
                        count = 0
                        while (true) {
                            if (next < end && s[next] <= ' ') {
                                next++
                                continue
                            }

                            // High 32 bits: index after the number, low 32 bits: the float bits
                            val mergedNum: Long = parseNumber(s, next, end)
                            next = (mergedNum ushr 32).toInt()
                            val value = Float.fromBits((mergedNum and 0xffffffffL).toInt())
                            // A NaN result means no number began here, for example at the next
                            // command letter, so nothing is stored.
                            if (!value.isNaN()) {
                                val array = holder.payload as FloatArray
                                val newCount = count + 1
                                array[count] = value
                                // The value is written before the size check, so the slot always
                                // exists. Once the array is full it is doubled: with size 2 and
                                // count 1, data[1] is set, newCount becomes 2, and a size-4 copy
                                // replaces payload.
                                if (newCount >= array.size) {
                                    val buffer = FloatArray(newCount * 2)
                                    holder.payload = buffer
                                    array.copyInto(buffer, 0, 0, array.size)
                                }
                                count = newCount
                            }
                            // Any number of commas between values counts as a separator.
                            while (next < end && s[next] == ',') {
                                next++
                            }
                            // The scan stops at the end or at the first non-number. Setting index
                            // to next lets the outer loop see the following command letter.
                            if (next >= end || value.isNaN()) {
                                index = next
                                break
                            }
                        }
                    } else {
                        index = next
                    }
                    // payload is read again here because the growth step may have replaced the
                    // array the numbers went into.
                    val data = holder.payload as FloatArray
                    when (command) {
                        'z', 'Z' -> {
                            path.add(j0.h_2.c)
                        }
                        'm' -> {
                            // The first pair becomes t_2 and each further pair becomes s_2, the
                            // same node 'l' produces. For "m1 2 3 4", count is 4, giving t_2(1,2)
                            // then s_2(3,4). Fewer than two numbers adds nothing.
                            val max = count - 2
                            if (max >= 0) {
                                path.add(j0.t_2(data[0], data[1]))
                                for (j1 in 2..max step 2) {
                                    path.add(j0.s_2(data[j1], data[j1 + 1]))
                                }
                            }
                        }
                        'M' -> {
                            val max = count - 2
                            if (max >= 0) {
                                path.add(j0.l_2(data[0], data[1]))
                                for (j1 in 2..max step 2) {
                                    path.add(j0.k_2(data[j1], data[j1 + 1]))
                                }
                            }
                        }
                        'l' -> {
                            val max = count - 2
                            // Only whole pairs are used. With count 3 the third value is dropped,
                            // and with count 0 the range 0..-2 is empty.
                            for (j1 in 0..max step 2) {
                                path.add(j0.s_2(data[j1], data[j1 + 1]))
                            }
                        }
                        'L' -> {
                            val max = count - 2
                            for (j1 in 0..max step 2) {
                                path.add(j0.k_2(data[j1], data[j1 + 1]))
                            }
                        }
                        'h' -> {
                            val max = count - 1
                            for (j1 in 0..max) {
                                path.add(j0.r_2(data[j1]))
                            }
                        }
                        'H' -> {
                            val max = count - 1
                            for (j1 in 0..max) {
                                path.add(j0.j(data[j1]))
                            }
                        }
                        'v' -> {
                            val max = count - 1
                            for (j1 in 0..max) {
                                path.add(j0.x_2(data[j1]))
                            }
                        }
                        'V' -> {
                            val max = count - 1
                            for (j1 in 0..max) {
                                path.add(j0.y_2(data[j1]))
                            }
                        }
                        'c' -> {
                            // Arguments are consumed in groups of six, so count 7 yields one node
                            // and the extra value is ignored.
                            val max = count - 6
                            for (j1 in 0..max step 6) {
                                path.add(j0.q(data[j1], data[j1 + 1], data[j1 + 2], data[j1 + 3], data[j1 + 4], data[j1 + 5]))
                            }
                        }
                        'C' -> {
                            val max = count - 6
                            for (j1 in 0..max step 6) {
                                path.add(j0.i_2(data[j1], data[j1 + 1], data[j1 + 2], data[j1 + 3], data[j1 + 4], data[j1 + 5]))
                            }
                        }
                        's' -> {
                            val max = count - 4
                            for (j1 in 0..max step 4) {
                                path.add(j0.v_2(data[j1], data[j1 + 1], data[j1 + 2], data[j1 + 3]))
                            }
                        }
                        'S' -> {
                            val max = count - 4
                            for (j1 in 0..max step 4) {
                                path.add(j0.n_2(data[j1], data[j1 + 1], data[j1 + 2], data[j1 + 3]))
                            }
                        }
                        'q' -> {
                            val max = count - 4
                            for (j1 in 0..max step 4) {
                                path.add(j0.u_2(data[j1], data[j1 + 1], data[j1 + 2], data[j1 + 3]))
                            }
                        }
                        'Q' -> {
                            val max = count - 4
                            for (j1 in 0..max step 4) {
                                path.add(j0.m_2(data[j1], data[j1 + 1], data[j1 + 2], data[j1 + 3]))
                            }
                        }
                        't' -> {
                            val max = count - 2
                            for (j1 in 0..max step 2) {
                                path.add(j0.w_2(data[j1], data[j1 + 1]))
                            }
                        }
                        'T' -> {
                            val max = count - 2
                            for (j1 in 0..max step 2) {
                                path.add(j0.o_2(data[j1], data[j1 + 1]))
                            }
                        }
                        'a' -> {
                            val max = count - 7
                            for (j1 in 0..max step 7) {
                                // Arcs take seven values; the fourth and fifth become Booleans,
                                // true for any nonzero value including -0.5.
                                path.add(j0.p_2(data[j1], data[j1 + 1], data[j1 + 2], data[j1 + 3].compareTo(0.0f) != 0, data[j1 + 4].compareTo(0.0f) != 0, data[j1 + 5], data[j1 + 6]))
                            }
                        }
                        'A' -> {
                            val max = count - 7
                            for (j1 in 0..max step 7) {
                                path.add(j0.g_2(data[j1], data[j1 + 1], data[j1 + 2], data[j1 + 3].compareTo(0.0f) != 0, data[j1 + 4].compareTo(0.0f) != 0, data[j1 + 5], data[j1 + 6]))
                            }
                        }
                        else -> throw IllegalArgumentException("Unknown command for: $command")
                    }
                } else {
                    index = next
                }
            }
            return path
        }

        // Returns the end index in the high 32 bits and the float bits in the low 32 bits; NaN when no number was read
        private fun parseNumber(s: String, start: Int, end: Int): Long {
            if (start == end) {
                return (start.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
            }
            val length = s.length
            var c = s[start]
            // A leading '-' is the only sign handled here. If it is followed by neither a digit
            // nor '.', the result is NaN at the index after the '-'.
            val negative = c == '-'
            var digitsStart = start
            if (negative) {
                digitsStart = start + 1
                if (digitsStart == end) {
                    return (digitsStart.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                }
                c = s[digitsStart]
                if (c !in '0'..'9' && c != '.') {
                    return (digitsStart.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                }
            }

            // Integer digits are accumulated directly. If there are more than 19 digits this can
            // overflow, which the recount further down handles.
            var significand = 0L
            var index = digitsStart
            while (index != end) {
                if (c !in '0'..'9') {
                    break
                }
                significand = significand * 10L + (c - '0')
                // Reading past the string's length yields NUL, which stops every digit loop.
                c = if (++index < length) s[index] else '\u0000'
            }
            var digitCount = index - digitsStart

            var exponent: Int
            val fractionStart: Int
            var fractionEnd: Int
            if (index != end && c == '.') {
                fractionStart = index + 1
                fractionEnd = fractionStart
                // Read four fraction digits at once while they are all digits
                while (end - fractionEnd >= 4) {
                    val chunk = s[fractionEnd].code.toLong() or (s[fractionEnd + 1].code.toLong() shl 16) or
                            (s[fractionEnd + 2].code.toLong() shl 32) or (s[fractionEnd + 3].code.toLong() shl 48)
                    val shifted = chunk - 13511005043687472L
                    val digits = if ((((chunk + 19703549022044230L) or shifted) and 0x7f007f007f007fL.inv()) != 0L) {
                        -1
                    } else {
                        ((shifted * 281475406208040961L) ushr 48).toInt()
                    }
                    if (digits < 0) {
                        break
                    }
                    significand = significand * 10000L + digits
                    fractionEnd += 4
                }
                // Digits left after the four-at-a-time loop are added one by one.
                c = if (fractionEnd < length) s[fractionEnd] else '\u0000'
                while (fractionEnd != end && c in '0'..'9') {
                    significand = significand * 10L + (c - '0')
                    c = if (++fractionEnd < length) s[fractionEnd] else '\u0000'
                }
                // exponent becomes minus the number of fraction digits, and digitCount now
                // includes them. For "12.345", significand = 12345, exponent = −3 and digitCount =
                // 5.
                exponent = fractionStart - fractionEnd
                digitCount -= exponent
            } else {
                fractionStart = index
                fractionEnd = fractionStart
                exponent = 0
            }

            // Input such as "." or "-." has no digits at all and yields NaN.
            if (digitCount == 0) {
                return (fractionEnd.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
            }

            var position: Int
            var explicitExponent: Int
            // An optional 'e' or 'E' with an optional sign follows. Once the exponent magnitude
            // reaches 1024 further digits are ignored, so an int overflow cannot occur. "1.5e3"
            // ends with exponent −1 + 3 = 2.
            if ((c.code or 0x20) == 'e'.code) {
                position = fractionEnd + 1
                val sign = if (position < length) s[position] else '\u0000'
                val negativeExponent = sign == '-'
                if (negativeExponent || sign == '+') {
                    position = fractionEnd + 2
                }
                var digit = s[position].code
                explicitExponent = 0
                while (position != end) {
                    digit -= '0'.code
                    if (digit !in 0..9) {
                        break
                    }
                    if (explicitExponent < 1024) {
                        explicitExponent = explicitExponent * 10 + digit
                    }
                    digit = if (++position < length) s[position].code else 0
                }
                if (negativeExponent) {
                    explicitExponent = -explicitExponent
                }
                exponent += explicitExponent
            } else {
                position = fractionEnd
                explicitExponent = 0
            }

            var useSlowPath = false
            // With more than 19 digits the significand may have wrapped. Leading zeros and the
            // point are discounted first, and only then is the number re-read.
            if (digitCount > 19) {
                // Leading zeros are not significant digits
                var ch = s[digitsStart]
                var k = digitsStart
                while (position != end && (ch == '0' || ch == '.')) {
                    if (ch == '0') {
                        digitCount--
                    }
                    ch = if (++k < length) s[k] else '\u0000'
                }
                if (digitCount > 19) {
                    // Keep only as many digits as fit and move the rest into the exponent
                    var digitChar = s[digitsStart]
                    significand = 0L
                    var p = digitsStart
                    while (p != index) {
                        if (significand.toULong() >= 1000000000000000000UL) {
                            break
                        }
                        significand = significand * 10L + (digitChar - '0')
                        digitChar = if (++p < length) s[p] else '\u0000'
                    }
                    if (significand.toULong() >= 1000000000000000000UL) {
                        exponent = index - p + explicitExponent
                        useSlowPath = true
                    } else {
                        var fractionChar = s[fractionStart]
                        var q = fractionStart
                        while (q != fractionEnd && significand.toULong() < 1000000000000000000UL) {
                            significand = significand * 10L + (fractionChar - '0')
                            fractionChar = if (++q < length) s[q] else '\u0000'
                        }
                        exponent = fractionStart - q + explicitExponent
                        useSlowPath = true
                    }
                }
            }

            // Fast path: for a small exponent and a significand no larger than the bound, one
            // float multiply or divide by the table entry gives the result. "12.345" becomes
            // 12345f / powersOfTen[3].
            if (-10 <= exponent && exponent < 11 && !useSlowPath) {
                if (significand.toULong() <= 16777216UL) {
                    var f = significand.toFloat()
                    val powersOfTen = j0.a_2.a
                    f = if (exponent < 0) {
                        f / powersOfTen[-exponent]
                    } else {
                        f * powersOfTen[exponent]
                    }
                    if (negative) {
                        f = -f
                    }
                    return (position.toLong() shl 32) or (f.toRawBits().toLong() and 0xffffffffL)
                }
            }

            // A zero significand falls to the signed-zero return below, so "-0.0" keeps its sign.
            if (significand != 0L) {
                if (-126 <= exponent && exponent < 128) {
                    // Multiply by the 64-bit power of ten and build the double's bits directly
                    val power = j0.a_2.b[exponent + 325]
                    // The significand is shifted until its top bit is set. The high 64 bits of its
                    // 128-bit product with the table entry are then assembled from 32-bit halves.
                    val leadingZeros = significand.countLeadingZeroBits()
                    val normalized = significand shl leadingZeros
                    val lowBits = normalized and 0xffffffffL
                    val highBits = normalized ushr 32
                    val powerLow = power and 0xffffffffL
                    val powerHigh = power ushr 32
                    val cross = powerHigh * lowBits
                    val product = highBits * powerHigh +
                            ((highBits * powerLow + ((lowBits * powerLow) ushr 32) + (cross and 0xffffffffL)) ushr 32) +
                            (cross ushr 32)
                    // The product's top bit decides whether the mantissa is taken with one extra
                    // shift, and shift is adjusted to match.
                    val upperBit = (product ushr 63).toInt()
                    var mantissa = product ushr (upperBit + 9)
                    var shift = leadingZeros + (upperBit xor 1)
                    val lowerBits = product and 0x1ffL
                    // When the discarded low bits sit at a rounding boundary, the result is not
                    // decided here, so the text is parsed with String.toFloat instead.
                    if (lowerBits == 511L || lowerBits == 0L && (mantissa and 3L) == 1L) {
                        val parsed = s.substring(start, position).toFloat()
                        return (position.toLong() shl 32) or (parsed.toRawBits().toLong() and 0xffffffffL)
                    }
                    // Rounding can carry into a new top bit. In that case the mantissa is reset to
                    // its minimum and the exponent is bumped via shift.
                    mantissa = (mantissa + 1L) ushr 1
                    if (mantissa >= 9007199254740992L) {
                        shift--
                        mantissa = 4503599627370496L
                    }
                    mantissa = mantissa and 0x10000000000000L.inv()
                    // If the computed biased exponent lies outside the normal double range, the
                    // code falls back to String.toFloat below.
                    val biasedExponent = ((exponent * 217706L) shr 16) + 1024 + 63 - shift
                    if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                        val bits = (biasedExponent shl 52) or mantissa
                        val signBit = if (negative) Long.MIN_VALUE else 0L
                        // The value is built as a double and only then narrowed to float, so the
                        // final rounding happens in that conversion.
                        val f = Double.fromBits(bits or signBit).toFloat()
                        return (position.toLong() shl 32) or (f.toRawBits().toLong() and 0xffffffffL)
                    }
                    val parsed = s.substring(start, position).toFloat()
                    return (position.toLong() shl 32) or (parsed.toRawBits().toLong() and 0xffffffffL)
                }
                // Decimal exponents outside −126..127 go straight to the library parser.
                val parsed = s.substring(start, position).toFloat()
                return (position.toLong() shl 32) or (parsed.toRawBits().toLong() and 0xffffffffL)
            }

            val zero = if (negative) -0.0f else 0.0f
            return (position.toLong() shl 32) or (zero.toRawBits().toLong() and 0xffffffffL)
        }
    }

    /**
     * Failure callback: logs the throwable's message under "sendSettingsUpdate" and reports false
     * for the Sport in payload. k is its success counterpart.
     */
    override fun e(call: Xa.d_2, t: Throwable) {
        m2.r_2.k("sendSettingsUpdate", t.message)
        j9.i_2.b(payload as Sport, false)
    }

    /**
     * Needs a payload of type b whose m returns a compiled Pattern for the text in regex.e. An
     * empty pattern text returns false without touching payload.
     */
    fun matchesPattern(inputText: CharSequence, regex: f7.h_2): Boolean {
        val pattern = regex.e
        val length = pattern.length
        return when {
            length != 0 -> {
                // Look up the compiled Pattern in the cache; the whole input has to match
                val matcher: Matcher = (payload as b).m(pattern).matcher(inputText)
                // lookingAt only tests a prefix, so input without even a prefix match returns
                // false early. Otherwise matches resets the matcher and requires the whole input
                // to match.
                if (matcher.lookingAt()) matcher.matches() else false
            }
            else -> {
                false
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun h(o: Any?) {
        // Each kind from 19 to 27 expects a different view-model type in payload. postValue hands
        // results to LiveData from any thread. Kinds 19 and 25 post an empty default when the
        // response has the wrong type; the other kinds ignore such input.
        when (kind) {
            19 -> {
                val viewModel = payload as v8.b
                if (o is BettingToolDailyAcca) {
                    val bets: Bets? = o.bets
                    // A missing bets object posts null, not an empty list.
                    viewModel.a.postValue(bets?.accumulator)
                } else {
                    viewModel.a.postValue(ArrayList())
                }
            }
            20 -> {
                if (o is UserValidateResponse) {
                    (payload as v8.l_2).c.postValue(o.valid == true)
                }
            }
            21 -> {
                if (o is Stage) {
                    (payload as v8.z_2).a.postValue(o)
                }
            }
            22 -> {
                if (o != null) {
                    (payload as H_2).a.postValue(o as ArrayList<Any>)
                }
            }
            23 -> {
                if (o != null) {
                    (payload as v8.I_2).a.postValue(o as ArrayList<Any>)
                }
            }
            24 -> {
                if (o != null) {
                    (payload as J_2).a.postValue(o as ArrayList<Any>)
                }
            }
            25 -> {
                val viewModel = payload as L_2
                if (o is Teams) {
                    if (o.teams != null) {
                        val teams: Collection<*> = o.teams!!
                        // Only a non-null, non-empty team list is sorted, in place, with the
                        // comparator built from O8.q and D0.d_2(3). The same Teams object is then
                        // posted.
                        if (!teams.isEmpty()) {
                            val list: ArrayList<Team> = o.teams!!
                            val comparatorSource = D0.d_2(3)
                            C_2.k(list, O8.q(3, comparatorSource))
                        }
                    }
                    viewModel.a.postValue(o)
                } else {
                    viewModel.a.postValue(Teams())
                }
            }
            26 -> {
                if (o is QuizListResponse) {
                    val viewModel = payload as a0_2
                    // The quiz response and view model are handed to Y_2 and run through ta.z_2.s.
                    // Nothing is posted directly here.
                    ta.z_2.s(W_2.h(viewModel), ta.I_2.a, null, Y_2(viewModel, o, null), 2)
                }
            }
            27 -> {
                if (o != null) {
                    (payload as m0_2).a.postValue(o as StageDrawRawData)
                }
            }
            else -> {
                // Every kind not listed above ends here and expects a U0_2 payload.
                if (o is UserValidateResponse) {
                    (payload as U0_2).c.postValue(o)
                }
            }
        }
    }

    /**
     * Hands the stored stream over exactly once. Clearing payload makes later calls return null,
     * so closing it is up to the caller.
     */
    fun takeInputStream(): InputStream? {
        val stream = payload as InputStream?
        payload = null
        return stream
    }

    /**
     * Only valid for kind 15, whose constructor stores the AtomicLong.
     */
    override fun a() {
        (payload as AtomicLong).getAndAdd(1L)
    }

    /**
     * Logs field g of the raw response, then reports the result of its c() for the Sport in
     * payload.
     */
    override fun k(call: Xa.d_2, response: N_2) {
        val rawResponse = response.a
        m2.r_2.j("#MessageWrapper#", "sendSettingsUpdate", rawResponse.g.toString())
        val isSuccessful = rawResponse.c()
        j9.i_2.b(payload as Sport, isSuccessful)
    }

    /**
     * The view is marked GONE only while it has a parent. a(0) on the payload runs either way.
     */
    fun hideView(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (payload as i5.g_2).a(0)
    }

    /**
     * Logs and calls b() on the stored object only when both the impression and field n are set on
     * the event's k.
     */
    override fun onFinish() {
        val analyticsEvent = payload as f6.c_2
        val analyticsEvent2 = analyticsEvent.k
        val impression = analyticsEvent2.m
        if (impression != null && analyticsEvent2.n != null) {
            h6.f_2.e("Impression timer onFinish for: " + (impression.b.f as String))
            (analyticsEvent.k.n as Q1).b()
        }
    }

    /**
     * Ignores every session event.
     */
    fun onSessionEvent(id: Int, info: m1.k_2?, key: String?, arguments: Bundle?) {}

    /**
     * Reports every message as not handled.
     */
    fun onPostMessage(id: Int, action: Int, arguments: Bundle?): Boolean = false

    /**
     * No sessions are exposed, so every index yields null.
     */
    fun getSessionAt(index: Int): m1.k_2? = null

    /**
     * key is ignored; the same payload comes back for any key.
     */
    override fun get(key: Int): w.o_2 {
        return payload as w.o_2
    }

    /**
     * Returns null for every type.
     */
    fun getSessionCompat(type: Int): m1.k_2? = null

    /**
     * Needs a payload of type androidx.collection.m_2 mapping pointer ids to their last p0.m_2
     * state, as set by kind 11. Each pointer's change is built from its current values and that
     * stored state. The map is then updated, so the next call compares against this frame.
     */
    fun buildFrameState(event: u2.j, calculator: w0.r_2): u2.d_2 {
        val pointers = event.e as ArrayList<*>
        val changes = androidx.collection.m_2(pointers.size)
        val size = pointers.size
        for (index in 0 until size) {
            val data = pointers[index] as p0.n_2
            val id = data.a
            val previousData = payload as androidx.collection.m_2
            val previous = previousData.b(id) as p0.m_2?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer seen for the first time uses its own current time and position as the
            // previous ones, and counts as previously up.
            if (previous == null) {
                previousTime = data.b
                previousPosition = data.d
                previousDown = false
            } else {
                // Stored positions pass through calculator.C before being used as the previous
                // position.
                previousPosition = calculator.C(previous.b)
                previousTime = previous.a
                previousDown = previous.c
            }
            changes.g(
                data.a,
                p0.l_2(
                    data.a, data.b, data.d, data.e, data.f,
                    previousTime, previousPosition, previousDown,
                    data.g, data.i, data.j, data.k_3
                )
            )
            val dataId = data.a
            val down = data.e
            // Pointers still down are remembered with their time, position and pressed flag.
            // Released ones are removed, so a later press with the same id starts fresh.
            if (down) {
                previousData.g(dataId, p0.m_2(data.b, data.c, down))
            } else {
                previousData.h(dataId)
            }
        }
        return u2.d_2(23, changes, event, false)
    }
}
