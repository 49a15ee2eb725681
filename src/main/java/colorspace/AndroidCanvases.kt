/*
 * Keeps one shared Android Canvas and unwraps a ComposeCanvas to its internal platform canvas.
 */
package colorspace

import android.graphics.Canvas

object AndroidCanvases {
    @JvmField
    val sharedCanvas: Canvas = Canvas()
}

fun ComposeCanvas.toCanvas() = (this as AndroidCanvas).internalCanvas
