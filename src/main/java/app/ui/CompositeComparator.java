/*
 * Orders stages or script values according to a kind chosen at construction. For kinds 0 and 1, a
 * non-zero result from the StageSportComparator in delegate wins; ties are broken by whether each
 * stage's country codes contain the given code. Other kinds put undefined values last, then order
 * by the script sort function in delegate, run in the scope held in string, or by the values' own
 * i() results when no function is set.
 */
package app.ui;

import measure.ScriptNumbers;
import com.taltanix.bw.data.models.api.main.Stage;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Kinds 0 and 1 compare stages first by a StageSportComparator and then by a country code;
 * other kinds compare measurement values.
 */
public final class CompositeComparator implements Comparator {

    public final int kind;
    public final Object delegate;
    public final Object string;

    public CompositeComparator(int k, Object country1, Object country2) {
        this.kind = k;
        this.delegate = country1;
        this.string = country2;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 0:
                // Primary comparison
                int primaryComparison = ((StageSportComparator) delegate).compare(a, b);
                if (primaryComparison != 0) {
                    return primaryComparison;
                }
                // Secondary check: whether the stages contain the country code
                Stage s1 = (Stage) a;
                Stage s2 = (Stage) b;
                String code = (String) string;

                // A stage with no country code list yields null, which compareValues treats as
                // smallest, and passing b's flag first makes the order descending. Stages
                // containing the code come first, then those without it, then those with no list.
                // Example: if a contains the code and b does not, compareValues(false, true) = -1,
                // so a sorts first.
                Boolean check2 = (s2.getCountryCodes() != null) ? Boolean.valueOf(s2.getCountryCodes().contains(code)) : null;
                Boolean check1 = (s1.getCountryCodes() != null) ? Boolean.valueOf(s1.getCountryCodes().contains(code)) : null;

                return kotlin.comparisons.ComparisonsKt.compareValues(check2, check1);
            case 1:
                // Primary comparison
                int primaryComparison1 = ((StageSportComparator) delegate).compare(a, b);
                if (primaryComparison1 != 0) {
                    return primaryComparison1;
                }

                // Secondary check: whether the stages contain the country code
                Boolean check21 = (((Stage) b).getCountryCodes() != null) ? Boolean.valueOf(((Stage) b).getCountryCodes().contains((String) string)) : null;
                Boolean check11 = (((Stage) a).getCountryCodes() != null) ? Boolean.valueOf(((Stage) a).getCountryCodes().contains((String) string)) : null;
                return kotlin.comparisons.ComparisonsKt.compareValues(check21, check11);


            default:
                measure.ScriptValue n1 = (measure.ScriptValue) a;
                measure.ScriptValue n2 = (measure.ScriptValue) b;
                // t_2 values sort after all others
                if (n1 instanceof measure.UndefinedValue != n2 instanceof measure.UndefinedValue) {
                    return n1 instanceof measure.UndefinedValue ? 1 : -1;
                }

                if (n1 instanceof measure.UndefinedValue) {
                    // Both are t_2 values: treat as equal (0).
                    return 0;
                }

                measure.ScriptFunction sortFunction = (measure.ScriptFunction) delegate;
                if (sortFunction == null) {
                    // With no sort function set, the two values are ordered by comparing their i()
                    // results.
                    return n1.i().compareTo(n2.i());
                }

                List list = Arrays.asList(new measure.ScriptValue[]{n1, n2});
                // The script function receives both values as a two-element list in the order (a,
                // b), and the sign of its numeric result, cast to int, decides the order.
                return (int) ScriptNumbers.a(sortFunction.a((measure.ScriptScope) string, list).o());

        }
    }

}
