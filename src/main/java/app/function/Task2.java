/*
 * Declares a no-argument action that runs for its side effects and returns nothing.
 */
package app.function;

public interface Task2 {
    void run();
}
