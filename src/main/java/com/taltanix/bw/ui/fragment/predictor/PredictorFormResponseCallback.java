/*
 * Turns register results into PredictorFormFragment calls; invoke casts its argument to the type
 * the index expects and returns the static handler's result.
 */
package com.taltanix.bw.ui.fragment.predictor;

import com.taltanix.bw.data.models.predictor.UserRegisterResponse;

import kotlin.jvm.functions.Function1;

/* Callback that forwards to a PredictorFormFragment handler chosen by index. */
public final class PredictorFormResponseCallback implements Function1 {
    public final int index;
    public final PredictorFormFragment fragment;

    public PredictorFormResponseCallback(PredictorFormFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override public final Object invoke(Object p) {
        // Index 0 expects a UserRegisterResponse and any other index a String error; an argument
        // of the other type throws ClassCastException.
        switch (index) {
            case 0: return PredictorFormFragment.handleRegisterResponse(fragment, (UserRegisterResponse) p);
            default: return PredictorFormFragment.showRegisterError(fragment, (String) p);
        }
    }
}
