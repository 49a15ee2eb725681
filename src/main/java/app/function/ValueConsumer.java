/*
 * Declares a callback that receives one arbitrary Object and returns nothing.
 */
package app.function;

public interface ValueConsumer {
    void accept(Object o);
}
