/*
 * Feeds three QuizListFragment handlers from one class, for flag items, the quiz list response and
 * load failures, each chosen by the index and each returning Unit.INSTANCE.
 */
package com.taltanix.bw.ui.fragment.quiz;

import com.taltanix.bw.data.models.quiz.QuizListResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Callback that forwards to a QuizListFragment handler chosen by index. */
public final class QuizListCallback implements Function1 {
    public final int index;
    public final QuizListFragment fragment;

    public QuizListCallback(QuizListFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override public final Object invoke(Object p) {
        // 0 expects a raw, unchecked List, 1 a QuizListResponse, and 2 or any other index a String
        // error message.
        switch (index) {
            case 0: fragment.onFlagItemsLoaded((List) p); return Unit.INSTANCE;
            case 1: fragment.onQuizListResponse((QuizListResponse) p); return Unit.INSTANCE;
            default: fragment.onQuizLoadFailed((String) p); return Unit.INSTANCE;
        }
    }
}
