/*
 * Sends the user to one of two predictor screens, depending on whether a register post was loaded.
 * A null post opens the no-register screen. Any other post first records a button analytics event
 * and then opens the predictor screen. Both routes use the shared default navigation options.
 */
package app.features;

import com.taltanix.bw.R;
import com.taltanix.bw.data.models.predictor.UserRegisterPost;
import com.mivenix.favourites.data.enums.Event;

import app.core.MatchNavigator;
import app.notification.AnalyticsWrapper;

public final class PredictorRegisterListener
        implements UserRegisterPostListener {
    public static Boolean nullPostShown;
    public static Boolean validPostShown;
    /**
     * Neither instance holds state, so loaded behaves the same whichever one is used.
     */
    public static final PredictorRegisterListener nullPostHandler = new PredictorRegisterListener();
    public static final PredictorRegisterListener validPostHandler = new PredictorRegisterListener();

    @Override
    public void loaded(UserRegisterPost post) {
        if (post == null) {
            MatchNavigator.INSTANCE.navigate(
                    R.id.predictorNoRegisterFragment,
                    null,
                    MatchNavigator.defaultNavOptions);
        } else {
            MatchNavigator navigator = MatchNavigator.INSTANCE;
            // The event is recorded before navigating, and only on the non-null branch.
            AnalyticsWrapper.INSTANCE.trackEventWithValue(Event.BUTTON, "drawer_features_score_predict");
            navigator.navigate(
                R.id.predictorFragment,
                null,
                MatchNavigator.defaultNavOptions);
        }
    }
}
