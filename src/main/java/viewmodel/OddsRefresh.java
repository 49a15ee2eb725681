/*
 * A suspend block that reads the view model's current odds and posts them to its oddsLiveData.
 * create makes a copy bound to the same view model and a new continuation, and invoke runs that
 * copy at once.
 */
package viewmodel;

import app.viewmodel.MatchDetailViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine a match's odds response starts (TaggedBinding kind 17): it hands the odds the
 * view model now holds to the observers of its oddsLiveData.
 */
public final class OddsRefresh extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MatchDetailViewModel viewModel;

    public OddsRefresh(final MatchDetailViewModel viewModel, final Continuation continuation) {
        // The 2 is the block's arity: a scope and a continuation.
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new OddsRefresh(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((OddsRefresh) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // A failed resume result is rethrown here, before anything is posted.
        kotlin.ResultKt.throwOnFailure(result);
        // postValue delivers on the main thread, so the block may run on any dispatcher; observers
        // get the odds as they stand when it runs.
        this.viewModel.getOddsLiveData().postValue(this.viewModel.getOdds());
        return Unit.INSTANCE;
    }
}
