/*
 * Single-method contract that produces an object on demand, as ObservableFactory passes it along.
 */
package app.factory;

public interface Factory {
    Object create();
}
