/*
 * Wraps a single call to an OnboardingFinishListener in a coroutine body, so the call can be
 * launched in a CoroutineScope. invoke uses create to build a fresh instance that holds the same
 * callback, then runs invokeSuspend with Unit on that copy. invokeSuspend rethrows any failure
 * carried by the incoming result, calls finished() and returns Unit without ever suspending.
 */
package app.features;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class OpenMainActivityContinuation extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final OnboardingFinishListener callback;

    public OpenMainActivityContinuation(
        OnboardingFinishListener callback,
        Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(
        Object object,
        Continuation continuation) {
        return new OpenMainActivityContinuation(
                this.callback,
                continuation);
    }

    @Override
    public final Object invoke(
        Object coroutineScope,
        Object continuation) {
        return ((OpenMainActivityContinuation) this.create(
                (CoroutineScope) coroutineScope,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result holds a failure, it is thrown here and the callback is skipped.
        ResultKt.throwOnFailure(result);
        callback.finished();
        return Unit.INSTANCE;
    }
}
