package colorspace

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.setFrom

/**
 * Compose's 4x4 matrix operations on a bare 16-value array, for callers that keep the values as a
 * FloatArray.
 */
object MatrixHelper {
    /** Sets the values to identity. */
    @JvmStatic
    fun reset(values: FloatArray) = Matrix(values).reset()

    /** Applies a translation by x and y to the values in place. */
    @JvmStatic
    fun translate(values: FloatArray, x: Float, y: Float) = Matrix(values).translate(x, y)

    /** Copies an Android matrix into the values. */
    @JvmStatic
    fun setFrom(values: FloatArray, matrix: android.graphics.Matrix) = Matrix(values).setFrom(matrix)
}
