/*
 * A corner size given as a percentage of a value taken from the shape size. The constructor
 * requires the percentage to lie between 0 and 100.
 */
package app.shape;

import c0.f_2;

public final class PercentCornerSize implements CornerSize {
    public final float percent;

    public PercentCornerSize(float f) {
        this.percent = f;
        // The bounds are inclusive: 0 and 100 are accepted, while -0.1 or 100.5 throw.
        if (f < 0.0f || f > 100.0f) {
            throw new IllegalArgumentException("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PercentCornerSize)) {
            return false;
        }
        return Float.compare(this.percent, ((PercentCornerSize) obj).percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public final float resolve(long j, O0.b density) {
        // For example, 50 percent gives 0.5 times f_2.c of the shape size, so a value of 40 from
        // f_2.c resolves to 20. The density argument is not used.
        return (this.percent / 100.0f) * f_2.c(j);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
