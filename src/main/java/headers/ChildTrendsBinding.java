/*
 * Binds the quiz header's views to typed fields through bind, the only factory this class has.
 * With no inflate here, the caller inflates the layout itself and passes its root. bind looks up
 * ten children in order, from the cover image to the timer text, and returns a binding only when
 * all of them are present; otherwise it throws, naming the first id it could not find. The root
 * view is stored as headerContainer, which getRoot returns.
 */
package headers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.taltanix.bw.R;
import androidx.viewbinding.ViewBinding;

/**
 * The quiz header (item_quiz_header) of the quiz form and the quiz questions: cover image, title,
 * description, the ad line in its container, the countdown (counter text and progress bar) and
 * the elapsed-time line. The root is the header container.
 */
public final class ChildTrendsBinding implements ViewBinding {
    /**
     * Holds the root handed to bind, not a child found by id.
     */
    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final ImageView coverImage;

    /**
     * Found under the id quiz_title; the field name and the id differ, so search by the id when
     * changing the layout.
     */
    @NonNull
    public final TextView title;

    /**
     * Likewise found under the id quiz_description.
     */
    @NonNull
    public final TextView description;

    @NonNull
    public final LinearLayout adsContainer;

    @NonNull
    public final TextView adText;

    @NonNull
    public final LinearLayout counterContainer;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout timedContainer;

    @NonNull
    public final TextView timerText;

    /**
     * The first argument becomes the root; the rest follow the order of the lookups in bind.
     */
    public ChildTrendsBinding(@NonNull LinearLayout headerContainer, @NonNull ImageView coverImage,
            @NonNull TextView title, @NonNull TextView description, @NonNull LinearLayout adsContainer,
            @NonNull TextView adText, @NonNull LinearLayout counterContainer, @NonNull TextView counterText,
            @NonNull ProgressBar progressBar, @NonNull LinearLayout timedContainer, @NonNull TextView timerText) {
        this.headerContainer = headerContainer;
        this.coverImage = coverImage;
        this.title = title;
        this.description = description;
        this.adsContainer = adsContainer;
        this.adText = adText;
        this.counterContainer = counterContainer;
        this.counterText = counterText;
        this.progressBar = progressBar;
        this.timedContainer = timedContainer;
        this.timerText = timerText;
    }

    @NonNull
    public static ChildTrendsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the throw below reports the view that stopped the search; the
        // initial 0 is overwritten before any break.
        int id = 0;
        // Every break jumps past the return to the throw, so a binding is built only from a
        // complete set of views.
        missingId: {
            id = R.id.coverImage;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.quiz_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.quiz_description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.adsContainer;
            LinearLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
            if (adsContainer == null) {
                break missingId;
            }
            id = R.id.adText;
            TextView adText = ViewBindings.findChildViewById(rootView, id);
            if (adText == null) {
                break missingId;
            }
            id = R.id.counterContainer;
            LinearLayout counterContainer = ViewBindings.findChildViewById(rootView, id);
            if (counterContainer == null) {
                break missingId;
            }
            id = R.id.counterText;
            TextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.timedContainer;
            LinearLayout timedContainer = ViewBindings.findChildViewById(rootView, id);
            if (timedContainer == null) {
                break missingId;
            }
            id = R.id.timerText;
            TextView timerText = ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }
            // Reached only with all ten views found; the root must be a LinearLayout or the cast
            // throws ClassCastException.
            return new ChildTrendsBinding((LinearLayout) rootView, coverImage, title, description, adsContainer,
                    adText, counterContainer, counterText, progressBar, timedContainer, timerText);
        }
        // Example: a header layout with no counterContainer passes the first five lookups, then id
        // holds R.id.counterContainer and the message names that resource; counterText and the
        // later lookups do not run.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // headerContainer takes the place that rootView has in the other bindings.
        return headerContainer;
    }
}
