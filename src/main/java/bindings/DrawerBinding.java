/*
 * Holds the views of one ticker row, which are passed in already found. It has no bind or inflate
 * method, so the code that builds it must find the root, ten views and the divider's binding
 * itself. getRoot returns that root.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.taltanix.bw.root.databinding.AdapterComponentDividerBinding;
import androidx.viewbinding.ViewBinding;

/**
 * One ticker notification row: the teams, scores and incident icons of each side, the action
 * button and the footer shown under the first row when the list is expanded.
 */
public final class DrawerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout clickArea;

    @NonNull
    public final ImageView actionImage;

    @NonNull
    public final ImageView awayIncident;

    @NonNull
    public final TextView awayScore;

    @NonNull
    public final TextView awayTeam;

    @NonNull
    public final TextView actionText;

    /**
     * The divider comes as its own binding object rather than a view, so its views are reached
     * through that object.
     */
    @NonNull
    public final AdapterComponentDividerBinding dividerBinding;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final ImageView homeIncident;

    @NonNull
    public final TextView homeScore;

    @NonNull
    public final TextView homeTeam;

    /**
     * Each field is final and set once here. Nothing checks the arguments for null.
     */
    public DrawerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clickArea, @NonNull ImageView actionImage, @NonNull ImageView awayIncident, @NonNull TextView awayScore, @NonNull TextView awayTeam, @NonNull TextView actionText, @NonNull AdapterComponentDividerBinding dividerBinding, @NonNull LinearLayout footer, @NonNull ImageView homeIncident, @NonNull TextView homeScore, @NonNull TextView homeTeam) {
        this.rootView = rootView;
        this.clickArea = clickArea;
        this.actionImage = actionImage;
        this.awayIncident = awayIncident;
        this.awayScore = awayScore;
        this.awayTeam = awayTeam;
        this.actionText = actionText;
        this.dividerBinding = dividerBinding;
        this.footer = footer;
        this.homeIncident = homeIncident;
        this.homeScore = homeScore;
        this.homeTeam = homeTeam;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
