package app.ui;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compares either through a single two-argument function (kind 0)
 * or through a sequence of selector functions.
 */
public final class SelectorComparator implements Comparator {

    /**
     * With kind 0, selectors must be a Function2 returning a Number. With any other kind, it
     * must be a Function1[] whose results are Comparable.
     */
    public final int kind;
    public final Object selectors;

    /**
     * Constructor for SelectorComparator.
     */
    public SelectorComparator(int k, Object sel) {
        this.kind = k;
        this.selectors = sel;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 0:
                return ((Number) ((Function2) selectors).invoke(a, b)).intValue();
            default:
                int resultDefault = 0;
                Function1[] funcs = (Function1[]) selectors;

                // Each selector is applied once to each argument per comparison. An empty array
                // leaves the result at 0, so all elements compare equal.
                for (Function1 func : funcs) {
                    Object valA = func.invoke(a);
                    Object valB = func.invoke(b);

                    resultDefault = ComparisonsKt.compareValues((Comparable) valA, (Comparable) valB);

                    // Stop at the first selector that tells the values apart
                    if (resultDefault != 0) {
                        break;
                    }
                }
                return resultDefault;

        }
    }
}
