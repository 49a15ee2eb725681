/*
 * Passes user-validation outcomes to PredictorGameFragment, casting the argument to match the
 * index and returning the static handler's result.
 */
package com.taltanix.bw.ui.fragment.predictor;

import com.taltanix.bw.data.models.predictor.UserValidateResponse;

import kotlin.jvm.functions.Function1;

/* Callback that forwards to a PredictorGameFragment handler chosen by index. */
public final class PredictorGameValidateCallback implements Function1 {
    public final int index;
    public final PredictorGameFragment fragment;

    public PredictorGameValidateCallback(PredictorGameFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override public final Object invoke(Object p) {
        // Here 0 is the error path taking a String, the reverse of the form callback's order; any
        // other index expects a UserValidateResponse.
        switch (index) {
            case 0: return PredictorGameFragment.onValidationError(fragment, (String) p);
            default: return PredictorGameFragment.onUserValidated(fragment, (UserValidateResponse) p);
        }
    }
}
