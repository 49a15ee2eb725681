/*
 * Adds a rounded rectangle to the Android path wrapped by a MatchClickListener. The wrapper's
 * RectF and eight-float radii array are created on first use and reused afterwards. The bounds are
 * copied into the RectF, and each corner's packed radius is split into an x,y pair in the order
 * Android's addRoundRect expects. The fixed counterclockwise direction is then mapped to
 * Path.Direction for the platform call.
 */
package colorspace

import android.graphics.Path
import android.graphics.RectF
import geometry.PackedFloats
import geometry.RoundRect

interface PathOperations {
    companion object {
        @JvmStatic
        fun addRoundRect(pathOperations: PathOperations, roundRect: RoundRect) {
            val direction = PathDirection.CounterClockwise
            // The caller must pass a MatchClickListener; any other PathOperations fails this cast
            // with ClassCastException.
            val path = pathOperations as MatchClickListener
            if (path.rectF == null) path.rectF = RectF()
            val rect = path.rectF!!
            rect.set(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom)
            if (path.radii == null) path.radii = FloatArray(8)
            val radii = path.radii!!
            // Corner radii in top-left, top-right, bottom-right, bottom-left order
            val topLeft = roundRect.topLeftRadius
            radii[0] = PackedFloats.unpackX(topLeft)
            radii[1] = PackedFloats.unpackY(topLeft)
            val topRight = roundRect.topRightRadius
            radii[2] = PackedFloats.unpackX(topRight)
            radii[3] = PackedFloats.unpackY(topRight)
            val bottomRight = roundRect.bottomRightRadius
            radii[4] = PackedFloats.unpackX(bottomRight)
            radii[5] = PackedFloats.unpackY(bottomRight)
            val bottomLeft = roundRect.bottomLeftRadius
            radii[6] = PackedFloats.unpackX(bottomLeft)
            radii[7] = PackedFloats.unpackY(bottomLeft)
            // The direction here is always CounterClockwise, so this always resolves to
            // Path.Direction.CCW.
            val pathDirection = when (direction) {
                PathDirection.CounterClockwise -> Path.Direction.CCW
                PathDirection.Clockwise -> Path.Direction.CW
            }
            path.path.addRoundRect(path.rectF!!, path.radii!!, pathDirection)
        }
    }
}
