/*
 * A subclass of IntArgBase that always passes 0 to its parent; its own int argument is ignored.
 */
package app.files;

public class ZeroArgBase extends IntArgBase {
    public ZeroArgBase() {
        super(0);
    }

    public ZeroArgBase(int zero) {
        this();
    }
}
