/*
 * Adapts a lambda to DoubleUnaryOperator: for any kind value, it casts the lambda to Primaries,
 * calls it with the input and converts the Number result to Double.
 */
package colorspace

import colors.Primaries
import java.util.function.DoubleUnaryOperator
import kotlin.jvm.internal.Lambda

class DoubleFunctionAdapter(val function: Lambda<*>, val kind: Int) : DoubleUnaryOperator {
    override fun applyAsDouble(t: Double) = when (kind) {
        0 -> ((function as Primaries).invoke(t) as Number).toDouble()
        else -> ((function as Primaries).invoke(t) as Number).toDouble()
    }
}
