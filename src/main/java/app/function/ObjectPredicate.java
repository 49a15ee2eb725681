/*
 * Declares a boolean test over an arbitrary Object, returning whether it matches.
 */
package app.function;

public interface ObjectPredicate {
    boolean test(Object o);
}
