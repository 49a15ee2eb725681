/*
 * Binds one incident row of the match summary, holding ten views found once. inflate builds
 * match_row detached, optionally adds it to parent, and passes it to bind. bind looks up the nine
 * child views in a fixed order inside a labelled block. The first lookup that returns null breaks
 * out to an exception naming that view's id, so a complete row returns the binding and an
 * incomplete one never does. getRoot hands back the LinearLayout the adapter attaches.
 */
package app.binding;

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
 * One incident row of the match summary: time, period, and per side the incident icon and
 * two text lines.
 */
public final class MatchRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageTeamAway;

    @NonNull
    public final ImageView imageTeamHome;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final TextView tvPeriod;

    @NonNull
    public final TextView tvTeamAwayLine1;

    @NonNull
    public final TextView tvTeamAwayLine2;

    @NonNull
    public final TextView tvTeamHomeLine1;

    @NonNull
    public final TextView tvTeamHomeLine2;

    @NonNull
    public final TextView tvTime;

    /**
     * Takes already-found views and does no lookups of its own. Use bind to build it from an
     * inflated layout.
     */
    public MatchRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageTeamAway, @NonNull ImageView imageTeamHome, @NonNull LinearLayout llMain, @NonNull TextView tvPeriod, @NonNull TextView tvTeamAwayLine1, @NonNull TextView tvTeamAwayLine2, @NonNull TextView tvTeamHomeLine1, @NonNull TextView tvTeamHomeLine2, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.imageTeamAway = imageTeamAway;
        this.imageTeamHome = imageTeamHome;
        this.llMain = llMain;
        this.tvPeriod = tvPeriod;
        this.tvTeamAwayLine1 = tvTeamAwayLine1;
        this.tvTeamAwayLine2 = tvTeamAwayLine2;
        this.tvTeamHomeLine1 = tvTeamHomeLine1;
        this.tvTeamHomeLine2 = tvTeamHomeLine2;
        this.tvTime = tvTime;
    }

    @NonNull
    public static MatchRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the row's own root, not the parent, so bind
        // searches the right view.
        View root = inflater.inflate(R.layout.match_row, parent, false);
        if (attachToParent) {
            // With attachToParent set, parent must not be null or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchRowBinding bind(@NonNull View rootView) {
        // The 0 is always overwritten by the first lookup before any break, so it never reaches
        // the exception message.
        int id = 0;
        // Each break leaves the block past the return. Control then reaches the throw with id
        // still set to the lookup that failed.
        missingId: {
            id = R.id.imageTeamAway;
            ImageView imageTeamAway = ViewBindings.findChildViewById(rootView, id);
            if (imageTeamAway == null) {
                break missingId;
            }
            id = R.id.imageTeamHome;
            ImageView imageTeamHome = ViewBindings.findChildViewById(rootView, id);
            if (imageTeamHome == null) {
                break missingId;
            }
            id = R.id.llMain;
            LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }
            // If tvPeriod is missing, the break here leaves id at R.id.tvPeriod. The later ids are
            // then never searched, so only the first gap is reported.
            id = R.id.tvPeriod;
            TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriod == null) {
                break missingId;
            }
            id = R.id.tvTeamAwayLine1;
            TextView tvTeamAwayLine1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAwayLine1 == null) {
                break missingId;
            }
            id = R.id.tvTeamAwayLine2;
            TextView tvTeamAwayLine2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAwayLine2 == null) {
                break missingId;
            }
            id = R.id.tvTeamHomeLine1;
            TextView tvTeamHomeLine1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamHomeLine1 == null) {
                break missingId;
            }
            id = R.id.tvTeamHomeLine2;
            TextView tvTeamHomeLine2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamHomeLine2 == null) {
                break missingId;
            }
            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            // Reached only when all nine lookups succeeded. The cast requires match_row's root to
            // be a LinearLayout, and any other type throws a ClassCastException.
            return new MatchRowBinding((LinearLayout) rootView, imageTeamAway, imageTeamHome, llMain, tvPeriod, tvTeamAwayLine1, tvTeamAwayLine2, tvTeamHomeLine1, tvTeamHomeLine2, tvTime);
        }
        // getResourceName turns the failing id into package:id/name form for the message.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout passed to the constructor, which an adapter adds to its
        // list.
        return rootView;
    }
}
