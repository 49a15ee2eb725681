/*
 * Holds every view of one hockey incident row: time and period, then for each side a puck icon, a
 * card icon, a score and two text lines. Both inflate overloads create the row and end in bind.
 * bind resolves the thirteen children in a fixed order, home before away, and constructs the
 * binding only when all are found. The first missing id is reported by resource name in a
 * NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.taltanix.bw.R;
import androidx.viewbinding.ViewBinding;

/**
 * One hockey incident row (adapter_hockey_incident): the time, the period label, and for each side the puck and card icons, the score and two text lines; llMain is the row's body.
 */
public final class HockeyIncidentBinding implements ViewBinding {
    /**
     * rootView is public here, so callers can reach the row without getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * llMain is a separate child of the root, found by its own id, and not the root itself.
     */
    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvPeriod;

    @NonNull
    public final ImageView homePuckIcon;

    @NonNull
    public final ImageView homeCardIcon;

    @NonNull
    public final TextView homeScore;

    @NonNull
    public final TextView homeLine1;

    @NonNull
    public final TextView homeLine2;

    @NonNull
    public final ImageView awayPuckIcon;

    @NonNull
    public final ImageView awayCardIcon;

    @NonNull
    public final TextView awayScore;

    @NonNull
    public final TextView awayLine1;

    @NonNull
    public final TextView awayLine2;

    /**
     * The constructor is public, so a binding built directly skips bind's presence checks.
     */
    public HockeyIncidentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain, @NonNull TextView tvTime, @NonNull TextView tvPeriod, @NonNull ImageView homePuckIcon, @NonNull ImageView homeCardIcon, @NonNull TextView homeScore, @NonNull TextView homeLine1, @NonNull TextView homeLine2, @NonNull ImageView awayPuckIcon, @NonNull ImageView awayCardIcon, @NonNull TextView awayScore, @NonNull TextView awayLine1, @NonNull TextView awayLine2) {
        this.rootView = rootView;
        this.llMain = llMain;
        this.tvTime = tvTime;
        this.tvPeriod = tvPeriod;
        this.homePuckIcon = homePuckIcon;
        this.homeCardIcon = homeCardIcon;
        this.homeScore = homeScore;
        this.homeLine1 = homeLine1;
        this.homeLine2 = homeLine2;
        this.awayPuckIcon = awayPuckIcon;
        this.awayCardIcon = awayCardIcon;
        this.awayScore = awayScore;
        this.awayLine1 = awayLine1;
        this.awayLine2 = awayLine2;
    }

    @NonNull
    public static HockeyIncidentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HockeyIncidentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated row as the return value; attaching, if requested, happens
        // below.
        View root = inflater.inflate(R.layout.adapter_hockey_incident, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HockeyIncidentBinding bind(@NonNull View rootView) {
        // id is set before each lookup and left unchanged by a break, so it names the first view
        // not found.
        int id;
        missingId: {
            id = R.id.llMain;
            LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) break missingId;
            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) break missingId;
            id = R.id.tvPeriod;
            TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriod == null) break missingId;
            // The home views are checked before the away views; a layout missing both homeCardIcon
            // and awayCardIcon reports homeCardIcon.
            id = R.id.homePuckIcon;
            ImageView homePuckIcon = ViewBindings.findChildViewById(rootView, id);
            if (homePuckIcon == null) break missingId;
            id = R.id.homeCardIcon;
            ImageView homeCardIcon = ViewBindings.findChildViewById(rootView, id);
            if (homeCardIcon == null) break missingId;
            id = R.id.homeScore;
            TextView homeScore = ViewBindings.findChildViewById(rootView, id);
            if (homeScore == null) break missingId;
            id = R.id.homeLine1;
            TextView homeLine1 = ViewBindings.findChildViewById(rootView, id);
            if (homeLine1 == null) break missingId;
            id = R.id.homeLine2;
            TextView homeLine2 = ViewBindings.findChildViewById(rootView, id);
            if (homeLine2 == null) break missingId;
            id = R.id.awayPuckIcon;
            ImageView awayPuckIcon = ViewBindings.findChildViewById(rootView, id);
            if (awayPuckIcon == null) break missingId;
            id = R.id.awayCardIcon;
            ImageView awayCardIcon = ViewBindings.findChildViewById(rootView, id);
            if (awayCardIcon == null) break missingId;
            id = R.id.awayScore;
            TextView awayScore = ViewBindings.findChildViewById(rootView, id);
            if (awayScore == null) break missingId;
            id = R.id.awayLine1;
            TextView awayLine1 = ViewBindings.findChildViewById(rootView, id);
            if (awayLine1 == null) break missingId;
            id = R.id.awayLine2;
            TextView awayLine2 = ViewBindings.findChildViewById(rootView, id);
            if (awayLine2 == null) break missingId;
            // Arguments follow the lookup order; the root must be a LinearLayout, otherwise the
            // cast throws.
            return new HockeyIncidentBinding((LinearLayout) rootView, llMain, tvTime, tvPeriod, homePuckIcon, homeCardIcon, homeScore, homeLine1, homeLine2, awayPuckIcon, awayCardIcon, awayScore, awayLine1, awayLine2);
        }
        // The resource name gives the full id of the missing child, for example the awayLine2
        // entry when only that view is absent.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
