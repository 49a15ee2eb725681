/*
 * Declares a mapping from one arbitrary Object to another, returned as Object.
 */
package app.function;

public interface Transform {
    Object apply(Object o);
}
