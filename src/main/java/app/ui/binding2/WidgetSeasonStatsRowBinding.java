/*
 * Wraps the views of one season-stats row so they can be filled without repeated lookups. inflate
 * creates the row from widget_season_stats_row and hands it to bind. bind finds the five child
 * views by ID and returns a binding holding them, or throws naming the first one that is absent.
 * The root is kept privately and exposed only through getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltanix.bw.R;

/**
 * One compared stat of the season-stats widget (WidgetSeasonStatsAdapter): its title and, per
 * team, the value and a bar.
 */
public final class WidgetSeasonStatsRowBinding implements ViewBinding {
    /**
     * Held as LinearLayout because bind casts the root to that type; a root of any other class
     * fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar awayProgress;

    @NonNull
    public final TextView awayValue;

    @NonNull
    public final ProgressBar homeProgress;

    @NonNull
    public final TextView homeValue;

    @NonNull
    public final TextView title;

    private WidgetSeasonStatsRowBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar awayProgress, @NonNull TextView awayValue, @NonNull ProgressBar homeProgress, @NonNull TextView homeValue, @NonNull TextView title) {
        this.rootView = rootView;
        this.awayProgress = awayProgress;
        this.awayValue = awayValue;
        this.homeProgress = homeProgress;
        this.homeValue = homeValue;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetSeasonStatsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching is off lets the parent supply the root's layout params
        // without adding it. Attaching is then done explicitly below, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.widget_season_stats_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetSeasonStatsRowBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block exits on the first null lookup. Because id is set before each lookup,
        // the code after the block always names the missing view, checked in the order
        // awayProgress, awayValue, homeProgress, homeValue, title.
        missingId: {
            id = R.id.awayProgress;
            ProgressBar awayProgress = ViewBindings.findChildViewById(rootView, id);
            if (awayProgress == null) {
                break missingId;
            }
            id = R.id.awayValue;
            TextView awayValue = ViewBindings.findChildViewById(rootView, id);
            if (awayValue == null) {
                break missingId;
            }
            id = R.id.homeProgress;
            ProgressBar homeProgress = ViewBindings.findChildViewById(rootView, id);
            if (homeProgress == null) {
                break missingId;
            }
            id = R.id.homeValue;
            TextView homeValue = ViewBindings.findChildViewById(rootView, id);
            if (homeValue == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new WidgetSeasonStatsRowBinding((LinearLayout) rootView, awayProgress, awayValue, homeProgress, homeValue, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
