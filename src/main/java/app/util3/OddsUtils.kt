/*
 * Gathers small top-level helpers: bit-packing two floats into a Long, tagged logging, null checks
 * on arguments, reading JSON link rules into the LinkEntry collection, mapping a KClass to its
 * Java or boxed class, sniffing whether an okio Buffer holds text, and opening odds links. The two
 * odds functions share one flow. They check their inputs, take the first link of the chosen value
 * only when the remote config is ODDS_LOGOS_LINKS, start a VIEW intent, and then report the click
 * through AnalyticsWrapper. No state is kept here apart from what parseKeyValues appends to
 * LinkEntry.getEntries().
 */
package app.util3

import app.notification.AnalyticsWrapper
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import autofill.AutofillWrapper
import okio.Buffer
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.odds.data.enums.OddsRemoteConfig
import com.mivenix.odds.data.enums.OddsScreen
import com.mivenix.odds.data.models.ApiOddsRow
import com.mivenix.odds.data.models.ApiOddsValue
import compat.AutofillHelper
import links.LinkEntry
import app.logging.Logger
import java.io.EOFException
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import org.json.JSONObject

inline fun packFloats(val1: Float, val2: Float): Long {
    // The first float's raw bits fill the high 32 bits; packFloats(1f, 2f) gives
    // 0x3F800000_40000000.
    val v1 = val1.toRawBits().toLong().shl(32)
    // toLong sign-extends raw bits with the top bit set, such as -1f's 0xBF800000, so the mask
    // stops them from overwriting the high half.
    val v2 = val2.toRawBits().toLong().and(0xFFFF_FFFF)
    return v1.or(v2)
}

fun logAsError(tag: String, message: String) {
    // Both log helpers put the same fixed prefix in front of the caller's tag.
    Log.e("SecurityComp10200303: $tag", message)
}

fun logAsInfo(tag: String, message: String) {
    Log.i("SecurityComp10200303: $tag", message)
}

fun internalCheckFunctionArgs(args: Int, vararg values: Any?) {
    // Only the first args values are checked; an args larger than the vararg count throws
    // ArrayIndexOutOfBoundsException.
    for (i in 0 until args) {
        if (values[i] == null) {
            throw NullPointerException("at index $i")
        }
    }
}

fun JSONObject.parseKeyValues() {
    val keys = this.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        // Values that are not JSON objects are skipped.
        val entry = this.optJSONObject(key) ?: continue
        val maskStr = entry.optString("k")
        val logLevelStr = entry.optString("v")
        // optString yields an empty string for a missing "k", so such entries are dropped; an
        // empty "v" is still kept.
        if (maskStr.isEmpty()) {
            continue
        }
        val entries = LinkEntry.getEntries()
        // Parts are not trimmed, so "a, b" gives "a" and " b"; repeated calls append duplicate
        // entries.
        val parts = maskStr.split(",")
        entries.add(LinkEntry(key, logLevelStr, parts))
    }
}

fun Int.areEqual(queue: Int): Boolean {
    return this == queue
}

fun View.getAutofillId(): AutofillWrapper? {
    // Autofill ids exist only from API 26, so older devices get null.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val afId = AutofillHelper.getAutofillId(this)
        AutofillWrapper(afId)
    } else {
        null
    }
}

fun KClass<*>.getJavaClass(): Class<*> {
    // The cast throws ClassCastException for a KClass that is not a
    // ClassBasedDeclarationContainer.
    return (this as ClassBasedDeclarationContainer).jClass
}

fun KClass<*>.getWrapperClass(): Class<*> {
    // For example, Int::class has the primitive int as jClass and maps to java.lang.Integer.
    val jClass = (this as ClassBasedDeclarationContainer).jClass
// (1) Already non-primitive → just return it
    if (!jClass.isPrimitive) return jClass
// (2) Map primitives to their wrappers (including void)
    return when (jClass.name) {
        "double" -> Double::class.javaObjectType
        "int" -> Int::class.javaObjectType
        "byte" -> Byte::class.javaObjectType
        "char" -> Char::class.javaObjectType
        "long" -> Long::class.javaObjectType
        "void" -> Void::class.java
        "boolean" -> Boolean::class.javaObjectType
        "float" -> Float::class.javaObjectType
        "short" -> Short::class.javaObjectType
        else -> jClass
    }
}

fun buildFirebaseUrl(projectId: String, versionCode: String): String {
    return "https://console.firebase.google.com/project/$projectId/performance/app/android:$versionCode"
}

fun Buffer.isPrintableText(): Boolean {
    return try {
        val check = Buffer()
        val byteCount = this.size
        val sampleSize = if (byteCount > 64) 64L else byteCount
        // copyTo reads without consuming, so the caller's buffer stays intact; at most 64 bytes
        // are sampled.
        this.copyTo(check, 0L, sampleSize)
        var i = 0
        // At most 16 code points are checked; an empty buffer counts as text.
        while (i < 16) {
            if (check.exhausted()) break
            val codePoint = check.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
            i++
        }
        true
    } catch (_: EOFException) {
        false
    }
}

// True when both packed float halves, ignoring their sign bits, hold the canonical NaN bits
fun Long.isAnyInfinite(): Boolean {
    return (this and 0x7fffffff7fffffffL) == 9205357640488583168L
}

fun openOddsLink(
    context: Context?,
    sport: Sport,
    oddsScreen: OddsScreen,
    contextName: String?,
    oddsRemoteConfig: OddsRemoteConfig,
    apiOddsRow: ApiOddsRow?,
    selectedIndex: Int,
) {
    // Out-of-range indexes past the end return silently; selectedIndex must not be negative.
    if (context == null || apiOddsRow?.values == null || apiOddsRow.values!!.size <= selectedIndex) return
    if (apiOddsRow.values!![selectedIndex].links.isNotEmpty() &&
        OddsRemoteConfig.ODDS_LOGOS_LINKS == oddsRemoteConfig
    ) {
        val link = apiOddsRow.values!![selectedIndex].links[0].url
        try {
            Logger.log("#UrlUtils#", "openUrl", link)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(link)
            // Failures such as a missing handler for the URL are swallowed, and the click is still
            // tracked below.
            context.startActivity(intent)
        } catch (_: Exception) {
        }
        AnalyticsWrapper.trackOdds(
            sport.name,
            oddsScreen.name,
            contextName,
            apiOddsRow.values!![selectedIndex].valueId,
            link
        )
    }
}

fun openOddsValueLink(
    context: Context?,
    sport: Sport,
    oddsScreen: OddsScreen,
    itemName: String?,
    oddsRemoteConfig: OddsRemoteConfig,
    apiOddsValue: ApiOddsValue,
) {
    if (context == null) return
    // Only the first link is used, and only under the ODDS_LOGOS_LINKS config.
    if (apiOddsValue.links.isNotEmpty() && OddsRemoteConfig.ODDS_LOGOS_LINKS == oddsRemoteConfig) {
        val link = apiOddsValue.links[0].url
        try {
            Logger.log("#UrlUtils#", "openUrl", link)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(link)
            context.startActivity(intent)
        } catch (_: Exception) {
        }
        AnalyticsWrapper.trackOdds(sport.name, oddsScreen.name, itemName, apiOddsValue.valueId, link)
    }
}

fun String.throwIllegalArgument() {
    // The receiver string becomes the exception message; the function never returns normally.
    throw IllegalArgumentException(this)
}
