/*
 * A coroutine body that delivers a captured UserRegisterPost to a UserRegisterPostListener such as
 * PredictorRegisterListener. create copies the listener and the post into a new instance for each
 * run. invoke chains create and invokeSuspend, passing Unit. invokeSuspend rethrows a failed
 * result, then calls loaded once and returns Unit without suspending.
 */
package app.features;

import com.taltanix.bw.data.models.predictor.UserRegisterPost;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RegisterPostContinuation extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final UserRegisterPostListener listener;
    public final UserRegisterPost post;

    public RegisterPostContinuation(
        UserRegisterPostListener listener,
        UserRegisterPost post,
        Continuation continuation) {
        super(2, continuation);
        this.listener = listener;
        this.post = post;
    }

    @Override
    public final Continuation create(
        Object object,
        Continuation continuation) {
        return new RegisterPostContinuation(
                this.listener,
                this.post,
                continuation);
    }

    @Override
    public final Object invoke(
        Object coroutineScope,
        Object continuation) {
        return ((RegisterPostContinuation) this.create(
                (CoroutineScope) coroutineScope,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The post is passed unchecked, so a null post reaches the listener;
        // PredictorRegisterListener routes null to the no-register screen.
        this.listener.loaded(this.post);
        return Unit.INSTANCE;
    }
}
