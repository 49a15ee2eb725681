/*
 * Arithmetic tables for a finite field of size elements. The constructor fills expTable with
 * successive doublings reduced by primitive, inverts it into logTable, and creates the zero
 * polynomial bound to this field. multiply then turns a product into a sum of logarithms. The
 * static instances are built once at class load.
 */
package app.galois;

public final class GaloisField {
    public static final GaloisField FIELD_16 = new GaloisField(19, 16, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(1033, 1024, 1);
    public static final GaloisField FIELD_256;
    public static final GaloisField FIELD_256_ALT = new GaloisField(301, 256, 1);
    public static final GaloisField FIELD_4096 = new GaloisField(4201, 4096, 1);
    public static final GaloisField FIELD_64 = new GaloisField(67, 64, 1);
    public final int[] expTable;
    public final int[] logTable;
    public final int primitive;
    public final int size;
    public final GaloisPoly zero;
    public final int generatorBase;

    static {
        GaloisField field = new GaloisField(285, 256, 0);
        FIELD_256 = field;
    }

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // Build the exponent table, reducing by the primitive polynomial.
        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x *= 2;
            // Doubling past the field range folds x back with primitive and keeps only the low
            // bits. For FIELD_16 the sequence runs 1, 2, 4, 8, then 16 becomes (16 ^ 19) & 15 = 3.
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // Stops at size − 2, so logTable[0] is never written and holds 0, which is why multiply
        // must return early on a zero operand.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        int[] zeroCoeffs = new int[] {0};
        this.zero = new GaloisPoly(this, zeroCoeffs);
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) return 0;
        int logSum = this.logTable[a] + this.logTable[b];
        // For example, in FIELD_16 multiply(4, 8) adds logs 2 and 3 and returns expTable[5], which
        // is 6.
        return this.expTable[logSum % (this.size - 1)];
    }

    public String toString() {
        return "GF(0x" + (Integer.toHexString(this.primitive) + ("," + (this.size + ")")));
    }
}
