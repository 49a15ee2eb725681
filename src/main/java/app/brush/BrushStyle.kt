/*
 * Pairs a p_2 value with an alpha; color always reports ColorSpaceDefaults.unspecified.
 */
package app.brush

import colorspace.ColorSpaceDefaults
import colorspace.p_2

data class BrushStyle(
     override val value: p_2,
     override val alpha: Float
) : BrushStyleSource {

     override val color: Long
          get() = ColorSpaceDefaults.unspecified
}
