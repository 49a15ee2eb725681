/*
 * Binds the views of the betting tools markets layout to typed fields, one set per side. inflate
 * builds the layout and hands its root to bind. bind looks up the eight children by id, away side
 * first, and calls the constructor only when every one is found. The first id that is not found
 * stops the lookups and becomes an exception naming that resource, so a binding never holds a null
 * view. The layout's root must be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.taltanix.bw.R;
import androidx.viewbinding.ViewBinding;

/**
 * The betting tools markets widget: per team its name, logo, markets list and "see more".
 */
public final class WidgetBettingToolsMarketsBinding implements ViewBinding {
    /**
     * The view bind was given, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView awayLogo;

    /**
     * Stored as found; neither the constructor nor bind sets an adapter or layout manager on this
     * list or on homeMarkets.
     */
    @NonNull
    public final RecyclerView awayMarkets;

    @NonNull
    public final TextView awayTeamName;

    @NonNull
    public final TextView awayTeamSeeMore;

    @NonNull
    public final ImageView homeLogo;

    @NonNull
    public final RecyclerView homeMarkets;

    @NonNull
    public final TextView homeTeamName;

    @NonNull
    public final TextView homeTeamSeeMore;

    /**
     * Assigns the views exactly as passed and checks nothing, so the non-null contract of the
     * fields rests on the caller, as bind ensures.
     */
    public WidgetBettingToolsMarketsBinding(@NonNull LinearLayout rootView, @NonNull ImageView awayLogo, @NonNull RecyclerView awayMarkets, @NonNull TextView awayTeamName, @NonNull TextView awayTeamSeeMore, @NonNull ImageView homeLogo, @NonNull RecyclerView homeMarkets, @NonNull TextView homeTeamName, @NonNull TextView homeTeamSeeMore) {
        this.rootView = rootView;
        this.awayLogo = awayLogo;
        this.awayMarkets = awayMarkets;
        this.awayTeamName = awayTeamName;
        this.awayTeamSeeMore = awayTeamSeeMore;
        this.homeLogo = homeLogo;
        this.homeMarkets = homeMarkets;
        this.homeTeamName = homeTeamName;
        this.homeTeamSeeMore = homeTeamSeeMore;
    }

    @NonNull
    public static WidgetBettingToolsMarketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false means the inflater returns the layout's own root rather than the
        // parent, while a non-null parent still supplies layout params; attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.widget_betting_tools_markets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is built from the same root whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static WidgetBettingToolsMarketsBinding bind(@NonNull View rootView) {
        // Each step stores the id it is about to look up, so after a break this names the missing
        // view; the start value 0 is overwritten before any break can happen.
        int id = 0;
        // Any break leaves this block and falls through to the throw below; only a full set of
        // views reaches the return.
        missingId: {
            id = R.id.awayLogo;
            ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
            if (awayLogo == null) {
                break missingId;
            }
            id = R.id.awayMarkets;
            RecyclerView awayMarkets = ViewBindings.findChildViewById(rootView, id);
            if (awayMarkets == null) {
                break missingId;
            }
            id = R.id.awayTeamName;
            TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
            if (awayTeamName == null) {
                break missingId;
            }
            id = R.id.awayTeamSeeMore;
            TextView awayTeamSeeMore = ViewBindings.findChildViewById(rootView, id);
            if (awayTeamSeeMore == null) {
                break missingId;
            }
            id = R.id.homeLogo;
            ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
            if (homeLogo == null) {
                break missingId;
            }
            id = R.id.homeMarkets;
            RecyclerView homeMarkets = ViewBindings.findChildViewById(rootView, id);
            if (homeMarkets == null) {
                break missingId;
            }
            id = R.id.homeTeamName;
            TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
            if (homeTeamName == null) {
                break missingId;
            }
            id = R.id.homeTeamSeeMore;
            TextView homeTeamSeeMore = ViewBindings.findChildViewById(rootView, id);
            if (homeTeamSeeMore == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new WidgetBettingToolsMarketsBinding((LinearLayout) rootView, awayLogo, awayMarkets, awayTeamName, awayTeamSeeMore, homeLogo, homeMarkets, homeTeamName, homeTeamSeeMore);
        }
        // Example: with the four away views found and no homeLogo, id holds R.id.homeLogo, the
        // message ends with that id's resource name, and the three home lookups after it never
        // run.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Always the same view, set once by the constructor.
        return rootView;
    }
}
