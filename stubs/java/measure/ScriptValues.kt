// Stand-in for the script interpreter inside Google Analytics for Firebase's measurement internals
// (com.google.android.gms:play-services-measurement, not served by the Maven registry): its value,
// undefined value, function and scope types as the array sort comparator (CompositeComparator's
// measurement kinds) reads them, and its number-to-integer step. No script runs here.
package measure

/** A script value: its string form (i) and its number form (o). */
interface ScriptValue {
    fun i(): String
    fun o(): Double?
}

/** The undefined value, which sorts after every other value. */
class UndefinedValue : ScriptValue {
    override fun i(): String = "undefined"
    override fun o(): Double = Double.NaN
}

/** The scope a script function is called in. */
interface ScriptScope

/** A script function: called with a scope and its arguments, it gives a value. */
interface ScriptFunction {
    fun a(scope: ScriptScope, args: List<ScriptValue>): ScriptValue
}

object ScriptNumbers {
    /** ECMAScript ToInteger: NaN gives 0, infinities and zero stay, anything else drops its fraction. */
    @JvmStatic
    fun a(value: Double?): Double {
        val d = value ?: Double.NaN
        if (d.isNaN()) return 0.0
        if (d.isInfinite() || d == 0.0) return d
        return (if (d > 0.0) 1 else -1) * Math.floor(Math.abs(d))
    }
}
