package app.network.api;

/**
 * Receives a result handed on after a call, e.g. the stages a favourites request returned. The
 * callers name the method either way; an implementation overrides one and the other passes on to
 * it.
 */
public interface ResultCallback {
    default void accept(Object result) {
        onResult(result);
    }

    default void onResult(Object result) {
        accept(result);
    }
}
