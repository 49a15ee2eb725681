package app.matrix

import android.view.View

/**
 * Fills a 4x4 matrix (16 values, Compose's row-vector layout) with the transform from a view's
 * local coordinates to its window, as Compose's CalculateMatrixToWindow does.
 */
interface MatrixMapper {
    fun calculateMatrixToWindow(view: View, matrix: FloatArray)
}
