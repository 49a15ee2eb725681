/*
 * Polynomial over a GaloisField, stored with the highest-degree coefficient first, so
 * coefficients[0] is the leading term and the last entry is the constant. The constructor strips
 * leading zeros, so a leading zero can only mean the zero polynomial. add relies on that for its
 * short cuts, and degree and toString rely on the array length. Printing writes each coefficient
 * as a power of a through the field's log table.
 */
package app.galois;

public final class GaloisPoly {
    public final int[] coefficients;
    public final GaloisField field;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        // An empty array has no degree, so it is refused outright.
        if (coefficients.length == 0) throw new IllegalArgumentException();
        this.field = field;
        int length = coefficients.length;
        // Leading zeros are dropped: {0, 0, 5, 1} becomes {5, 1} and {0, 0} becomes {0}, the
        // single-zero form of the zero polynomial. When no stripping is needed, the caller's array
        // is kept as is, not copied.
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[] {0};
            } else {
                this.coefficients = new int[length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    public GaloisPoly add(GaloisPoly other) {
        // GaloisField does not override equals, so this requires the very same field object, even
        // if another was built with equal arguments.
        if (!this.field.equals(other.field)) throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        // A leading zero means the zero polynomial, so the other operand is returned unchanged as
        // the sum.
        if (this.coefficients[0] == 0) return other;
        if (other.coefficients[0] == 0) return this;
        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] result = new int[largerCoefficients.length];
        // Terms line up from the constant end. The longer array's extra high terms are copied and
        // the overlap is XORed, addition in this field being XOR. For example, {1, 2} + {3, 0, 5}
        // gives {3, 0 ^ 1, 5 ^ 2} = {3, 1, 7}.
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, result, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            result[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }
        // Equal leading terms cancel. For example, {1, 2} + {1, 3} gives {0, 1}, which the
        // constructor strips to {1}.
        return new GaloisPoly(this.field, result);
    }

    public int degree() {
        return this.coefficients.length - 1;
    }

    public String toString() {
        StringBuilder result = new StringBuilder(degree() * 8);
        for (int degree = degree(); degree >= 0; degree--) {
            // Index length − 1 − degree maps a degree to its slot, since the leading term is
            // stored first.
            int coefficient = this.coefficients[(this.coefficients.length - 1) - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }
                // A coefficient of 1 is omitted before x, and any other is written as a power of
                // a. For example, {1, 0, 2} in FIELD_16 prints "x^2 + a", because logTable[2] is
                // 1.
                if (degree == 0 || coefficient != 1) {
                    if (coefficient == 0) {
                        this.field.getClass();
                        throw new IllegalArgumentException();
                    }
                    int alphaPower = this.field.logTable[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
