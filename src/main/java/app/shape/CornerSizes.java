/*
 * Builds four-corner CornerShape values. ofDp puts one DpCornerSize on every corner, and
 * fiftyPercent shares one 50 percent PercentCornerSize across all four.
 */
package app.shape;

public abstract class CornerSizes {
    public static final CornerShape fiftyPercent;

    public static final CornerShape ofDp(float corner) {
        DpCornerSize size = new DpCornerSize(corner);
        return new CornerShape(size, size, size, size);
    }

    static {
        PercentCornerSize percent = new PercentCornerSize(50.0f);
        fiftyPercent = new CornerShape(percent, percent, percent, percent);
    }
}
