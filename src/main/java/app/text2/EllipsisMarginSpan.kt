/*
 * Its margin is zero, so it never changes line width. Its only effect is a horizontal canvas shift
 * while the margin of a layout's last line is drawn, and only when that line is ellipsized. The
 * shift is the sum of the left and right ellipsized padding that FlagNormalizer computes.
 */
package app.text2

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import layoututil.FlagNormalizer
import textlayout.TextLayoutDefaults

/**
 * Translates the last line by its ellipsized padding when that line is ellipsized.
 */
class EllipsisMarginSpan : LeadingMarginSpan {
    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        isFirstLine: Boolean,
        layout: Layout?
    ) {
        // layout and paint are required. canvas is assumed non-null only at the point where a
        // nonzero shift is applied.
        if (layout == null || paint == null) return

        // Maps the start offset of the line being drawn to its line index; only the last line goes
        // on.
        val line = layout.getLineForOffset(start)
        if (line != layout.lineCount - 1) return

        val layoutDefaults = TextLayoutDefaults.shared
        // An ellipsis count of zero means the line was not truncated.
        if (layout.getEllipsisCount(line) <= 0) return

        val lineStart: Float = FlagNormalizer.ellipsizedLeftPadding(layout, line, paint)
        val lineWidth: Float = FlagNormalizer.ellipsizedRightPadding(layout, line, paint)
        // Example: a left padding of 3f and a right padding of 12f shift the canvas 15f to the
        // right.
        val leftOffset = lineWidth + lineStart
        if (leftOffset != 0f) {
            canvas!!.translate(leftOffset, 0f)
        }
    }

    override fun getLeadingMargin(first: Boolean) = 0
}
