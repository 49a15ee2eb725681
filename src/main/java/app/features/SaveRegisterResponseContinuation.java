/*
 * A coroutine body that stores a UserRegisterResponse as JSON in app preferences under the
 * REGISTER_RESPONSE_KEY string. invoke calls create to make a new instance holding the same
 * response, then runs invokeSuspend on it with Unit. invokeSuspend rethrows a failed incoming
 * result, serialises the response with a fresh Gson and writes it, then returns Unit without
 * suspending.
 */
package app.features;

import com.google.gson.Gson;
import com.taltanix.bw.data.models.predictor.UserRegisterResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineDispatcher;

import app.notification.AppPreferences;

public final class SaveRegisterResponseContinuation extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final UserRegisterResponse response;

    public SaveRegisterResponseContinuation(
        UserRegisterResponse response,
        Continuation continuation) {
        super(2, continuation);
        this.response = response;
    }

    @Override
    public final Continuation create(
        Object object,
        Continuation continuation) {
        return new SaveRegisterResponseContinuation(
                this.response,
                continuation);
    }

    @Override
    public final Object invoke(
        Object coroutineScope,
        Object continuation) {
        return ((SaveRegisterResponseContinuation) this.create(
                (CoroutineScope) coroutineScope,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throwing here skips the write, so a failed result never touches the stored response.
        ResultKt.throwOnFailure(result);
        CoroutineDispatcher store = AppPreferences.dispatcher;
        // A null response is written as the JSON text null, because Gson does not throw on null.
        AppPreferences.putString(
            "REGISTER_RESPONSE_KEY",
            new Gson().toJson(this.response));
        return Unit.INSTANCE;
    }
}
