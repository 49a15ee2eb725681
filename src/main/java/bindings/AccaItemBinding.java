package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltanix.bw.R;

/**
 * The daily acca card and its match row under one set of names, as DailyAccaAdapter reads them.
 * On the card (item_daily_acca): rootOrAwayName is the CardView, matchRow the match row's binding,
 * stageRowOrHomeName the stage row's binding, marketOrAwayLogo, probabilityOrTime and
 * priceOrHomeLogo the market, probability and price texts. On the match row (layout_acca_item,
 * bind): matchRow is its root, rootOrAwayName the away name, stageRowOrHomeName the home name,
 * marketOrAwayLogo the away logo, probabilityOrTime the start time, priceOrHomeLogo the home logo.
 */
public final class AccaItemBinding implements ViewBinding {
    @NonNull
    public final View rootOrAwayName;
    @NonNull
    public final Object matchRow;
    @NonNull
    public final Object stageRowOrHomeName;
    @NonNull
    public final View marketOrAwayLogo;
    @NonNull
    public final View probabilityOrTime;
    @NonNull
    public final View priceOrHomeLogo;

    private final View root;

    public AccaItemBinding(@NonNull View rootOrAwayName, @NonNull Object matchRow, @NonNull Object stageRowOrHomeName,
            @NonNull View marketOrAwayLogo, @NonNull View probabilityOrTime, @NonNull View priceOrHomeLogo) {
        this.rootOrAwayName = rootOrAwayName;
        this.matchRow = matchRow;
        this.stageRowOrHomeName = stageRowOrHomeName;
        this.marketOrAwayLogo = marketOrAwayLogo;
        this.probabilityOrTime = probabilityOrTime;
        this.priceOrHomeLogo = priceOrHomeLogo;
        // The card is its own root; the match row's root is held as matchRow.
        this.root = matchRow instanceof View ? (View) matchRow : rootOrAwayName;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /** Binds a match row (layout_acca_item); the first missing child is named in the exception. */
    @NonNull
    public static AccaItemBinding bind(@NonNull View view) {
        int id = R.id.home_flag;
        ImageView homeFlag = ViewBindings.findChildViewById(view, id);
        if (homeFlag != null) {
            id = R.id.home_name;
            TextView homeName = ViewBindings.findChildViewById(view, id);
            if (homeName != null) {
                id = R.id.time_text;
                TextView timeText = ViewBindings.findChildViewById(view, id);
                if (timeText != null) {
                    id = R.id.away_name;
                    TextView awayName = ViewBindings.findChildViewById(view, id);
                    if (awayName != null) {
                        id = R.id.away_flag;
                        ImageView awayFlag = ViewBindings.findChildViewById(view, id);
                        if (awayFlag != null) {
                            return new AccaItemBinding(awayName, (LinearLayout) view, homeName, awayFlag, timeText,
                                    homeFlag);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
