/*
 * A zero-argument function that returns the element's alpha when mode is 0, and otherwise the
 * element itself.
 */
package app.brush

import kotlin.jvm.internal.Lambda

class StyleFunction(val element: BrushStyleSource, val mode: Int) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (mode) {
            0 -> element.alpha
            else -> element
        }
    }
}
