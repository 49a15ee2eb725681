/*
 * Contract for anything that releases its resources through a single dispose call.
 */
package app.rx.disposables;

public interface Disposable {
    void dispose();
}
