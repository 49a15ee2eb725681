/*
 * A ReplacementSpan that reserves an inline box instead of drawing text. getSize records the
 * paint's font metrics, sets width and height (both 0 here), and raises the requested line ascent
 * so the box fits above the baseline. draw paints nothing. The width and height getters throw
 * IllegalStateException until getSize has run once, so reading them has to follow measurement.
 */
package app.text2

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

internal class PlaceholderSpan : ReplacementSpan() {
    /**
     * laidOut becomes true only inside getSize.
     */
    private var width: Int = 0
        get() {
            if (!laidOut) {
                throw IllegalStateException("PlaceholderSpan is not laid out yet.")
            }
            return field
        }
    private var height: Int = 0
        get() {
            if (!laidOut) {
                throw IllegalStateException("PlaceholderSpan is not laid out yet.")
            }
            return field
        }
    private var laidOut: Boolean = false
    private lateinit var fontMetrics: Paint.FontMetricsInt

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fontMetrics: Paint.FontMetricsInt?
    ): Int {
        laidOut = true

        this.fontMetrics = paint.fontMetricsInt
        // Throws IllegalArgumentException when descent is not greater than ascent, including a
        // line height of zero.
        require(this.fontMetrics.descent > this.fontMetrics.ascent) { "Invalid fontMetrics: line height can not be negative." }
        // ceil(0f) is 0, so the span has zero width and zero height.
        width = ceil(0f).toInt()
        height = ceil(0f).toInt()
        // fontMetrics is null when the caller only needs the width.
        if (fontMetrics != null) {
            // copy the measured font metrics into the requested ones
            fontMetrics.ascent = this.fontMetrics.ascent
            fontMetrics.descent = this.fontMetrics.descent
            fontMetrics.leading = this.fontMetrics.leading

            // make room for the placeholder above the baseline
            if (fontMetrics.ascent > -height) {
                fontMetrics.ascent = -height
            }
            // top and bottom are widened so they cover at least the adjusted ascent and the
            // descent.
            fontMetrics.top = min(this.fontMetrics.top, fontMetrics.ascent)
            fontMetrics.bottom = max(this.fontMetrics.bottom, fontMetrics.descent)
        }
        // The returned width is the horizontal advance the span takes in the line.
        return width
    }

    /**
     * Nothing is drawn; the span only takes up the measured space.
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
    }
}
