/*
 * Delivers a quiz lookup result to QuizIdFragment: index 0 passes a QuizIdResponse, any other
 * index an error String, and invoke always returns Unit.INSTANCE.
 */
package com.taltanix.bw.ui.fragment.quiz;

import com.taltanix.bw.data.models.quiz.QuizIdResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Callback that forwards to a QuizIdFragment handler chosen by index. */
public final class QuizIdCallback implements Function1 {
    public final int index;
    public final QuizIdFragment fragment;

    public QuizIdCallback(QuizIdFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override public final Object invoke(Object p) {
        // The argument is cast before the call, so a value of the wrong type throws
        // ClassCastException.
        switch (index) {
            case 0: fragment.onQuizResponse((QuizIdResponse) p); return Unit.INSTANCE;
            default: fragment.onQuizError((String) p); return Unit.INSTANCE;
        }
    }
}
