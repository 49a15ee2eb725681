/*
 * Converts in both directions between the app's ColorSpaceSpec model and Android's ColorSpace.
 * `toColorSpace` first checks sixteen ColorSpaceConstants and maps each to the matching platform
 * named space. Otherwise it builds a custom RGB space through ColorSpaceUtils, using parametric
 * transfer parameters when the spec has a TransferSpec and the spec's own OETF/EOTF otherwise.
 * `fromColorSpace` reverses this by matching platform ids to the same constants or rebuilding an
 * RgbColorSpaceSpec from a ColorSpace.Rgb. In both directions, any input that fits neither case
 * falls back to sRGB.
 */
package colorspace

import android.graphics.ColorSpace
import colorspace.ColorSpaceConstants
import colorspace.ColorSpaceSpec
import colorspace.RgbColorSpaceSpec
import colorspace.TransferSpec
import colorspace.WhitePoint

object ColorSpaceMapper {
    @JvmStatic
    fun toColorSpace(spec: ColorSpaceSpec): ColorSpace {
        // `==` calls `equals`, so whether a spec counts as one of these constants depends on
        // ColorSpaceSpec's equality, not only on identity.
        if (spec == ColorSpaceConstants.SRGB) return ColorSpace.get(ColorSpace.Named.SRGB)
        if (spec == ColorSpaceConstants.ACES) return ColorSpace.get(ColorSpace.Named.ACES)
        if (spec == ColorSpaceConstants.ACES_CG) return ColorSpace.get(ColorSpace.Named.ACESCG)
        if (spec == ColorSpaceConstants.ADOBE_RGB) return ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
        if (spec == ColorSpaceConstants.BT2020) return ColorSpace.get(ColorSpace.Named.BT2020)
        if (spec == ColorSpaceConstants.BT709) return ColorSpace.get(ColorSpace.Named.BT709)
        if (spec == ColorSpaceConstants.CIE_LAB) return ColorSpace.get(ColorSpace.Named.CIE_LAB)
        if (spec == ColorSpaceConstants.CIE_XYZ) return ColorSpace.get(ColorSpace.Named.CIE_XYZ)
        if (spec == ColorSpaceConstants.DCI_P3) return ColorSpace.get(ColorSpace.Named.DCI_P3)
        if (spec == ColorSpaceConstants.DISPLAY_P3) return ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
        if (spec == ColorSpaceConstants.EXTENDED_SRGB) return ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
        if (spec == ColorSpaceConstants.LINEAR_EXTENDED_SRGB) return ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
        if (spec == ColorSpaceConstants.LINEAR_SRGB) return ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
        if (spec == ColorSpaceConstants.NTSC_1953) return ColorSpace.get(ColorSpace.Named.NTSC_1953)
        if (spec == ColorSpaceConstants.PRO_PHOTO_RGB) return ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
        if (spec == ColorSpaceConstants.SMPTE_C) return ColorSpace.get(ColorSpace.Named.SMPTE_C)

        // Only reached for specs that equal none of the named constants.
        if (spec is RgbColorSpaceSpec) {
            val colorSpace = spec
            val whitePointXyz = colorSpace.whitePoint.toXyz()
            // `createTransferParameters` takes a to f first and gamma last. `fromColorSpace`
            // builds TransferSpec with g first, so both argument orders must stay in step with
            // their constructors.
            val transferParameters = colorSpace.transferSpec?.let { tf ->
                ColorSpaceUtils.checkTransferParametersApi()
                ColorSpaceUtils.createTransferParameters(tf.a, tf.b, tf.c, tf.d, tf.e, tf.f, tf.gamma)
            }
            // Without parametric parameters, the spec's oetf and eotf are wrapped as operators.
            // The second argument, 0 or 1, is the only thing that tells the two wrappers apart.
            return if (transferParameters == null) {
                ColorSpaceUtils.checkRgbApi()
                ColorSpaceUtils.createRgbSpaceWithFunctions(
                    colorSpace.name,
                    colorSpace.primaries,
                    whitePointXyz,
                    TransferFunctionOperator(colorSpace.oetf, 0),
                    TransferFunctionOperator(colorSpace.eotf, 1),
                    colorSpace.min,
                    colorSpace.max
                )
            } else {
                // Each branch runs its own API check before the matching factory call.
                ColorSpaceUtils.checkRgbApi()
                ColorSpaceUtils.createRgbSpace(colorSpace.name, colorSpace.primaries, whitePointXyz, transferParameters)
            }
        }
        // A non-RGB spec that is not a known constant ends up as plain sRGB.
        return ColorSpace.get(ColorSpace.Named.SRGB)
    }

    @JvmStatic
    fun fromColorSpace(space: ColorSpace): ColorSpaceSpec {
        // A named platform space has an id equal to its Named ordinal, so matching on ids maps
        // every built-in space back to its constant.
        when (space.id) {
            ColorSpace.Named.SRGB.ordinal -> return ColorSpaceConstants.SRGB
            ColorSpace.Named.ACES.ordinal -> return ColorSpaceConstants.ACES
            ColorSpace.Named.ACESCG.ordinal -> return ColorSpaceConstants.ACES_CG
            ColorSpace.Named.ADOBE_RGB.ordinal -> return ColorSpaceConstants.ADOBE_RGB
            ColorSpace.Named.BT2020.ordinal -> return ColorSpaceConstants.BT2020
            ColorSpace.Named.BT709.ordinal -> return ColorSpaceConstants.BT709
            ColorSpace.Named.CIE_LAB.ordinal -> return ColorSpaceConstants.CIE_LAB
            ColorSpace.Named.CIE_XYZ.ordinal -> return ColorSpaceConstants.CIE_XYZ
            ColorSpace.Named.DCI_P3.ordinal -> return ColorSpaceConstants.DCI_P3
            ColorSpace.Named.DISPLAY_P3.ordinal -> return ColorSpaceConstants.DISPLAY_P3
            ColorSpace.Named.EXTENDED_SRGB.ordinal -> return ColorSpaceConstants.EXTENDED_SRGB
            ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> return ColorSpaceConstants.LINEAR_EXTENDED_SRGB
            ColorSpace.Named.LINEAR_SRGB.ordinal -> return ColorSpaceConstants.LINEAR_SRGB
            ColorSpace.Named.NTSC_1953.ordinal -> return ColorSpaceConstants.NTSC_1953
            ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> return ColorSpaceConstants.PRO_PHOTO_RGB
            ColorSpace.Named.SMPTE_C.ordinal -> return ColorSpaceConstants.SMPTE_C
        }

        // Custom RGB spaces are rebuilt field by field.
        if (space is ColorSpace.Rgb) {
            val rgb = space
            val transfer = rgb.transferParameters
            val whitePointArray = rgb.whitePoint
            // An XYZ white point is reduced to its xy chromaticity
            val whitePoint = if (whitePointArray.size == 3) {
                // For example, the XYZ triple (0.9505, 1.0, 1.089) sums to 3.0395, which gives x ≈
                // 0.3127 and y ≈ 0.3290.
                val sum = whitePointArray[0] + whitePointArray[1] + whitePointArray[2]
                WhitePoint(whitePointArray[0] / sum, whitePointArray[1] / sum)
            } else {
                WhitePoint(whitePointArray[0], whitePointArray[1])
            }

            // Non-parametric platform spaces have null `transferParameters`. This leaves
            // transferSpec null, so `toColorSpace` later rebuilds such a spec through the
            // function-based path.
            val transferSpec = transfer?.let {
                TransferSpec(it.g, it.a, it.b, it.c, it.d, it.e, it.f)
            }

            // The transfer functions stay wrapped around the platform space, with the same 0/1
            // pairing as in `toColorSpace`. The platform id is carried over as well.
            return RgbColorSpaceSpec(
                rgb.name,
                rgb.primaries,
                whitePoint,
                rgb.transform,
                PlatformTransferFunction(space, 0),
                PlatformTransferFunction(space, 1),
                ColorSpaceUtils.getMinValue(space),
                ColorSpaceUtils.getMaxValue(space),
                transferSpec,
                rgb.id
            )
        }
        // Any other ColorSpace, such as a non-RGB model without a named id, maps to the sRGB
        // constant.
        return ColorSpaceConstants.SRGB
    }
}
