/*
 * A base class with two constructors; the int argument is ignored, so both leave the same empty
 * state.
 */
package app.files;

public class DefaultBase {
    public DefaultBase() {
    }

    public DefaultBase(int defaultGetter) {
        this();
    }
}
