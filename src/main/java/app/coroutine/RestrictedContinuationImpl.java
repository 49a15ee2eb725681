/*
 * Base continuation for restricted suspension: its context is always EmptyCoroutineContext, and
 * construction rejects a completion continuation that runs in any other context.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import continuation.Continuation;

public abstract class RestrictedContinuationImpl extends BaseContinuationImpl {
    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    public RestrictedContinuationImpl(Continuation continuation) {
        super(continuation);
        // A null completion passes this check; only a non-null one with a different context
        // throws.
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }
}
