/*
 * Static int arrays of resource identifier values, eleven of them empty. Every non-empty array
 * lists its values in ascending order, and the same value can appear in more than one array.
 * Because Java arrays are mutable, a write to any element through one of these fields is seen by
 * every other user of that field.
 */
package app.styles;

public abstract class ResourceStyleables {
    /**
     * A zero-length array, so a loop over it runs no iterations and any index access throws.
     */
    public static final int[] emptyStyleableA = {};
    /**
     * A single-element array; its only valid index is 0.
     */
    public static final int[] styleableB = {16842931};
    public static final int[] styleableC = {16843071};
    /**
     * Ascending order holds here as elsewhere; keep new values in that order when editing.
     */
    public static final int[] styleableD = {2130968664, 2130968671, 2130968827, 2130969186, 2130969744, 2130969905};
    public static final int[] emptyStyleableE = {};
    public static final int[] styleableF = {16843033, 2130969708, 2130969888, 2130969889};
    public static final int[] styleableG = {16843074, 2130969882, 2130969883, 2130969884};
    public static final int[] styleableH = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] emptyStyleableI = {};
    public static final int[] emptyStyleableJ = {};
    public static final int[] styleableK = {2130968634};
    public static final int[] styleableL = {16843016, 2130968770, 2130968771, 2130968772};
    public static final int[] styleableM = {16843015, 2130968736, 2130968746, 2130968747};
    public static final int[] emptyStyleableN = {};
    public static final int[] emptyStyleableO = {};
    public static final int[] styleableP = {16843436, 16843437};
    /**
     * 16842960 also appears in styleableBb, so the arrays are separate lists rather than disjoint
     * sets.
     */
    public static final int[] styleableQ = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] emptyStyleableR = {};
    public static final int[] emptyStyleableS = {};
    /**
     * 16843126 is shared with styleableV, another value that appears in two arrays.
     */
    public static final int[] styleableT = {16843126, 16843465, 2130969535};
    public static final int[] styleableU = {2130969537, 2130969544};
    public static final int[] styleableV = {16842930, 16843126, 16843131, 16843362, 2130969577};
    public static final int[] emptyStyleableW = {};
    public static final int[] emptyStyleableX = {};
    public static final int[] emptyStyleableY = {};
    public static final int[] styleableZ = {16842752, 16842970, 2130969539, 2130969542, 2130969862};
    public static final int[] styleableAa = {16842964, 2130968673, 2130968674};
    public static final int[] styleableBb = {16842960, 16842994, 16842995};
}
