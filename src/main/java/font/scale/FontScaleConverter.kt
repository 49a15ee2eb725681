/*
 * Converts between sp and dp by handing a value and two paired tables to TableLookup.interpolate,
 * with the tables swapped to change direction. Equality, hashing and toString use the array
 * contents rather than array identity. The init block rejects tables that are empty or of
 * different lengths.
 */
package font.scale

import androidx.compose.ui.unit.fontscaling.FontScaleConverter as SpDpConverter
import lookup.TableLookup

class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray
) : SpDpConverter {

    override fun convertDpToSp(f: Float): Float {
        // Here the dp table is the lookup side and the sp table the result side, the reverse of
        // convertSpToDp.
        return TableLookup.interpolate(f, toDpValues, fromSpValues)
    }

    override fun convertSpToDp(f: Float): Float {
        return TableLookup.interpolate(f, fromSpValues, toDpValues)
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || javaClass != obj.javaClass) return false
        val fontScaleConverter = obj as FontScaleConverter
        return fromSpValues.contentEquals(fontScaleConverter.fromSpValues) && toDpValues.contentEquals(fontScaleConverter.toDpValues)
    }

    override fun hashCode(): Int {
        return 31 * fromSpValues.contentHashCode() + toDpValues.contentHashCode()
    }

    override fun toString(): String {
        return "FontScaleConverter{fromSpValues=${fromSpValues.contentToString()}, toDpValues=${toDpValues.contentToString()}}"
    }

    init {
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }
}
