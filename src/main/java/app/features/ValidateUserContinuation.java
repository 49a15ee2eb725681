/*
 * A coroutine body that hands a captured UserRegisterResponse to a UserRegisterResponseListener.
 * invoke builds a fresh copy through create, holding the same listener and response, then runs
 * invokeSuspend on it with Unit. invokeSuspend rethrows a failed result; otherwise it calls loaded
 * once and returns Unit without suspending.
 */
package app.features;

import com.taltanix.bw.data.models.predictor.UserRegisterResponse;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ValidateUserContinuation extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final UserRegisterResponseListener fragment;
    public final UserRegisterResponse response;

    public ValidateUserContinuation(
        UserRegisterResponseListener predictorGameFragment,
        UserRegisterResponse response,
        Continuation continuation) {
        super(2, continuation);
        // The parameter name differs from the field name, but both hold the same listener.
        this.fragment = predictorGameFragment;
        this.response = response;
    }

    @Override
    public final Continuation create(
        Object object,
        Continuation continuation) {
        return new ValidateUserContinuation(
            this.fragment,
            this.response,
            continuation);
    }

    @Override
    public final Object invoke(
        Object coroutineScope,
        Object continuation) {
        return ((ValidateUserContinuation) this.create(
                (CoroutineScope) coroutineScope,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The response is passed unchecked, so the listener receives whatever value was captured,
        // null included.
        fragment.loaded(response);
        return Unit.INSTANCE;
    }
}
