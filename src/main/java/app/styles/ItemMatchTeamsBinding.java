/*
 * Binds a match row layout to typed fields. bind looks up five child views and the included odds
 * row by id, one inside the other. It builds the binding only when all six are found, and the
 * included row gets its own binding class. getRoot gives back the root the list holds.
 */
package app.styles;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltanix.bw.R;

import databinding.OddsItemBinding;

/**
 * The match row of a trends card (item_match_teams): both teams' logos and names, the start time
 * and the match odds row (include1).
 */
public final class ItemMatchTeamsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgLogo1;
    @NonNull
    public final ImageView imgLogo2;
    @NonNull
    public final TextView tv1TmTime;
    @NonNull
    public final TextView tv1Tm1Name;
    @NonNull
    public final TextView tv1Tm2Name;
    @NonNull
    public final OddsItemBinding include1;

    public ItemMatchTeamsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo1,
            @NonNull ImageView imgLogo2, @NonNull TextView tv1TmTime, @NonNull TextView tv1Tm1Name,
            @NonNull TextView tv1Tm2Name, @NonNull OddsItemBinding include1) {
        this.rootView = rootView;
        this.imgLogo1 = imgLogo1;
        this.imgLogo2 = imgLogo2;
        this.tv1TmTime = tv1TmTime;
        this.tv1Tm1Name = tv1Tm1Name;
        this.tv1Tm2Name = tv1Tm2Name;
        this.include1 = include1;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Binds the included match row; the first missing child is named in the exception. */
    @NonNull
    public static ItemMatchTeamsBinding bind(@NonNull View view) {
        // Fields map to ids as follows: imgLogo1 to home_flag, imgLogo2 to away_flag, tv1TmTime to
        // time_text, tv1Tm1Name to home_name and tv1Tm2Name to away_name. The fields ending in 1
        // are the home side and those ending in 2 the away side.
        int id = R.id.home_flag;
        ImageView imgLogo1 = ViewBindings.findChildViewById(view, id);
        if (imgLogo1 != null) {
            // Each step reassigns id before its lookup. When a nested check fails, control falls
            // through to the throw with id still naming the child that was not found. For example,
            // a missing away_name leaves id at that value.
            id = R.id.away_flag;
            ImageView imgLogo2 = ViewBindings.findChildViewById(view, id);
            if (imgLogo2 != null) {
                id = R.id.time_text;
                TextView tv1TmTime = ViewBindings.findChildViewById(view, id);
                if (tv1TmTime != null) {
                    id = R.id.home_name;
                    TextView tv1Tm1Name = ViewBindings.findChildViewById(view, id);
                    if (tv1Tm1Name != null) {
                        id = R.id.away_name;
                        TextView tv1Tm2Name = ViewBindings.findChildViewById(view, id);
                        if (tv1Tm2Name != null) {
                            id = R.id.include1;
                            // The include is found as a plain View and handed to
                            // OddsItemBinding.bind, which builds the nested binding from it.
                            View oddsView = ViewBindings.findChildViewById(view, id);
                            if (oddsView != null) {
                                return new ItemMatchTeamsBinding((LinearLayout) view, imgLogo1, imgLogo2, tv1TmTime,
                                        tv1Tm1Name, tv1Tm2Name, OddsItemBinding.bind(oddsView));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
