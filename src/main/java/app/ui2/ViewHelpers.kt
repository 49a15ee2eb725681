/*
 * Groups stateless helpers for view code: building ViewModelProviders around Kotlin null checks,
 * reading a match's score and team lists by index, string and hash arithmetic, and applying
 * visibility, colours, images, selection and pixel sizes to views. Where a helper takes a name
 * string, Intrinsics uses it so that a null value fails with that name in the message.
 */
package app.ui2

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelStore
import app.notification.AnalyticsWrapper
import com.taltanix.bw.data.models.api.main.Match
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.ClassReference
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.CreationExtras

object ViewHelpers {

/**
 * Only extras is checked; the provider is built from providerExtras.
 */
fun createProvider(extras: CreationExtras?, name: String, store: ViewModelStore, factory: ViewModelProvider.Factory, providerExtras: CreationExtras): ViewModelProvider {
    Intrinsics.checkNotNullParameter(extras, name)
    return ViewModelProvider(store, factory, providerExtras)
}

/**
 * The provider is built before modelClass is checked, so a null class still throws.
 */
fun createProviderForClass(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras, modelClass: Class<*>?, name: String): ViewModelProvider {
    val provider = ViewModelProvider(store, factory, extras)
    Intrinsics.checkNotNullParameter(modelClass, name)
    return provider
}

fun resolveClassName(first: ClassReference?, firstName: String, second: ClassReference?, secondName: String, target: ClassReference): String {
    Intrinsics.checkNotNullParameter(first, firstName)
    Intrinsics.checkNotNullParameter(second, secondName)
    return target.jClass.canonicalName
}

fun getScoreAt(match: Match, index: Int): Any? {
    return match.score!![index]
}

fun getTeam(match: Match, index: Int): Any? {
    return match.teams!![index]
}

fun concatIntAndString(int: Int, string: String): String {
    return string.plus(int)
}

/**
 * Mutates the caller's builder and returns all its content, e.g. "a" with 1.5f and '%' gives
 * "a1.5%".
 */
fun appendFloatAndChar(stringBuilder: StringBuilder, float: Float, char: Char): String {
    return stringBuilder.append(float).append(char).toString()
}

/**
 * Example: (5, 2, 10, 1) gives (5 - 2) * 10 + 1 = 31.
 */
@JvmStatic
fun mapRange(float1: Float, float2: Float, float3: Float, float4: Float): Float {
    return (float1 - float2) * float3 + float4
}

/**
 * One step of a combined hash: the value's hash plus the running total, times the multiplier.
 */
fun hashWithFloat(int: Int, float: Float, int2: Int): Int {
    return (float.hashCode() + int) * int2
}

/**
 * Boolean hashCode is 1231 for true and 1237 for false, so (0, 31, true) gives 38161.
 */
fun hashWithBoolean(int: Int, int2: Int, boolean: Boolean): Int {
    return (boolean.hashCode() + int) * int2
}

// Null-checks the value and hands back an exception for the caller to throw.
fun castFailure(any: Any?): ClassCastException {
    any!!
    return ClassCastException()
}

// Null-checks the iterator's next element and hands back an exception for the caller to throw.
fun castFailureNext(iterator: Iterator<Any?>): ClassCastException {
    iterator.next()!!
    return ClassCastException()
}

/**
 * Counts from the end: int 1 gives the last element, while 0 or a value above the size throws.
 */
fun <T> getFromEnd(int: Int, arrayList: java.util.ArrayList<T>): T {
    return arrayList[arrayList.size - int]
}

/**
 * Only layout changes; otherLayout is only null-checked.
 */
fun setVisibilityChecked(layout: LinearLayout?, layoutName: String, otherLayout: LinearLayout?, otherLayoutName: String, visibility: Int) {
    Intrinsics.checkNotNullExpressionValue(layout, layoutName)
    Intrinsics.checkNotNullParameter(otherLayout, otherLayoutName)
    layout!!.visibility = visibility
}

fun appendColor(value: Long, suffix: String, builder: StringBuilder) {
    // The Long's bits become a packed Compose Color, whose string form is appended.
    builder.append(Color(value.toULong()).toString())
    builder.append(suffix)
}

fun setBlendColorFilter(drawable: Drawable, color: Int) {
    // SRC_ATOP tints only where the drawable has pixels; BlendModeColorFilter needs API 29.
    drawable.setColorFilter(BlendModeColorFilter(color, BlendMode.SRC_ATOP))
}

fun setTextColorFromRes(textView: TextView?, name: String, colorRes: Int) {
    Intrinsics.checkNotNullParameter(textView, name)
    textView!!.setTextColor(ContextCompat.getColor(textView.context, colorRes))
}

fun setTextColorChecked(textView: TextView?, textViewName: String, otherTextView: TextView?, otherTextViewName: String, colorRes: Int) {
    Intrinsics.checkNotNullExpressionValue(textView, textViewName)
    Intrinsics.checkNotNullParameter(otherTextView, otherTextViewName)
    textView!!.setTextColor(ContextCompat.getColor(textView.context, colorRes))
}

@JvmStatic
fun logMessage(prefix: String, message: String, tag: String) {
    AnalyticsWrapper.trackValueEvent(tag, prefix + message)
}

fun setImage(imageView: ImageView, drawableRes: Int?) {
    // A null resource clears the image (resource 0 is no drawable).
    imageView.setImageResource(drawableRes ?: 0)
}

// A selected tab gets its selected state, which the view's state lists draw.
fun setSelectedStyle(textView: TextView, selected: Boolean) {
    textView.isSelected = selected
}

/**
 * Scales by the display density and truncates, e.g. 10 dp at density 2.75 gives 27.5, so 27 px.
 */
fun dpToPx(view: View, dp: Float): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.resources.displayMetrics).toInt()
}
}
