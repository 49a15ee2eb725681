/*
 * An AtomicDisposable whose toString reports the disposed state along with the value currently
 * held.
 */
package app.rx.disposables;

public final class RunnableDisposable extends AtomicDisposable {

    private static final long serialVersionUID = -8219729196779211169L;

    public RunnableDisposable(Object obj) {
        super(obj);
    }

    @Override
    public final String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + String.valueOf((Object) get()) + ")";
    }
}
