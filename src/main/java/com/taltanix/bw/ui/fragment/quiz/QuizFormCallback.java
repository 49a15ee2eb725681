/*
 * Routes quiz-load and registration results to QuizFormFragment; the index fixes the argument type
 * and the static handler, and invoke returns that handler's result.
 */
package com.taltanix.bw.ui.fragment.quiz;

import com.taltanix.bw.data.models.predictor.UserRegisterResponse;
import com.taltanix.bw.data.models.quiz.QuizIdResponse;

import kotlin.jvm.functions.Function1;

/* Callback that forwards to a QuizFormFragment handler chosen by index. */
public final class QuizFormCallback implements Function1 {
    public final int index;
    public final QuizFormFragment fragment;

    public QuizFormCallback(QuizFormFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override public final Object invoke(Object p) {
        // 0 takes a QuizIdResponse, 1 a load error String, 2 a UserRegisterResponse, and 3 or any
        // other value a registration error String; a mismatched argument throws
        // ClassCastException.
        switch (index) {
            case 0: return QuizFormFragment.onQuizLoaded(fragment, (QuizIdResponse) p);
            case 1: return QuizFormFragment.showErrorToast(fragment, (String) p);
            case 2: return QuizFormFragment.onUserRegistered(fragment, (UserRegisterResponse) p);
            default: return QuizFormFragment.onRegisterFailed(fragment, (String) p);
        }
    }
}
