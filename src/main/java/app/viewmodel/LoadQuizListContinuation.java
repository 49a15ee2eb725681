/*
 * Coroutine body that sets the quiz view model's filterMode to quizId, recomputes the list through
 * QuizViewModel.filterResponse and posts it to responseLiveData. create copies the lambda with a
 * new continuation, and invoke runs that copy, the usual shape of a Kotlin suspend lambda taking
 * two arguments.
 */
package app.viewmodel;

import com.taltanix.bw.data.models.quiz.QuizListResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class LoadQuizListContinuation extends SuspendLambda implements Function2 {
    public final String quizId;
    /** Parent view model. */
    public final QuizViewModel viewModel;

    public LoadQuizListContinuation(QuizViewModel viewModel, String quizId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.quizId = quizId;
    }

    @Override
    public final Continuation create(Object instances, Continuation continuation) {
        return new LoadQuizListContinuation(viewModel, this.quizId, continuation);
    }

    @Override
    public final Object invoke(Object instances, Object id) {
        return ((LoadQuizListContinuation) create((CoroutineScope) instances, (Continuation) id)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows if obj is a failed Result, so the filter runs only on a normal
        // resume.
        ResultKt.throwOnFailure(obj);
        viewModel.filterMode = quizId;
        QuizListResponse quiz = QuizViewModel.filterResponse(viewModel);
        viewModel.responseLiveData.postValue(quiz);
        return Unit.INSTANCE;
    }
}
