package app.matrix

import androidx.compose.ui.graphics.Matrix

/**
 * Compose's 4x4 matrix product on bare 16-value arrays, for the window-matrix callers that keep
 * the values as a FloatArray.
 */
object MatrixOps {
    /**
     * Replaces [matrix] with [other] x [matrix], so the transform in [other] is applied before the
     * ones already in [matrix].
     */
    @JvmStatic
    fun preTransform(matrix: FloatArray, other: FloatArray) {
        val product = Matrix(other.copyOf())
        product.timesAssign(Matrix(matrix))
        product.values.copyInto(matrix)
    }
}
