package graphicsmatrix

import androidx.compose.ui.graphics.Matrix

/** A new identity matrix of Compose graphics. */
object MatrixFactory {
    @JvmStatic
    fun create(): Matrix = Matrix()
}
