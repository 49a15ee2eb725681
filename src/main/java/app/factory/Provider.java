/*
 * Single-method contract that hands back a FunctionObserver whenever provide is called.
 */
package app.factory;

public interface Provider {
    FunctionObserver provide();
}
