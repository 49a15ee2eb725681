/*
 * A corner size given as a fixed dp value and resolved through the density object passed to
 * resolve.
 */
package app.shape;

public final class DpCornerSize implements CornerSize {
    public final float size;

    public DpCornerSize(float f) {
        this.size = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DpCornerSize)) {
            return false;
        }
        DpCornerSize dpCornerSize = (DpCornerSize) obj;
        // Equality is decided by O0.e_2.a, while hashCode uses Float.hashCode. resolve ignores its
        // shape-size argument.
        if (!O0.e_2.a(this.size, dpCornerSize.size)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final float resolve(long j, O0.b density) {
        return density.o(this.size);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
