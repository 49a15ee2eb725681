package app.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltanix.bw.R;

/**
 * The match row of a LanteTix card (layout_acca_item): both teams' logos and names and the start
 * time between them. The daily acca cards read them under the names they share with their card's
 * binding: priceOrHomeLogo / stageRowOrHomeName the home logo and name, probabilityOrTime the
 * start time, rootOrAwayName / marketOrAwayLogo the away name and logo.
 */
public final class AccaItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView homeFlag;
    @NonNull
    public final TextView homeName;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView awayName;
    @NonNull
    public final ImageView awayFlag;
    @NonNull
    public final ImageView priceOrHomeLogo;
    @NonNull
    public final TextView stageRowOrHomeName;
    @NonNull
    public final TextView probabilityOrTime;
    @NonNull
    public final TextView rootOrAwayName;
    @NonNull
    public final ImageView marketOrAwayLogo;

    public AccaItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeFlag, @NonNull TextView homeName,
            @NonNull TextView timeText, @NonNull TextView awayName, @NonNull ImageView awayFlag) {
        this.rootView = rootView;
        this.homeFlag = homeFlag;
        this.homeName = homeName;
        this.timeText = timeText;
        this.awayName = awayName;
        this.awayFlag = awayFlag;
        this.priceOrHomeLogo = homeFlag;
        this.stageRowOrHomeName = homeName;
        this.probabilityOrTime = timeText;
        this.rootOrAwayName = awayName;
        this.marketOrAwayLogo = awayFlag;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Binds the included layout's root; the first missing child is named in the exception. */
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
                            return new AccaItemBinding((LinearLayout) view, homeFlag, homeName, timeText, awayName,
                                    awayFlag);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
