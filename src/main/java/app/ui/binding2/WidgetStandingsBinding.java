/*
 * Binds the standings card, whose header and two team rows are included layouts with their own
 * bindings. inflate builds widget_standings and passes it to bind, which finds each child in turn
 * and binds the included ones on the spot. It then returns the finished binding, or throws for the
 * first child it cannot find. Both rows use the WidgetStandingsRowBinding type, so each must carry
 * that row's full set of views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltanix.bw.R;
import trends.ChildTrendsBinding;

/**
 * The standings widget card (WidgetStandingsAdapter): the column header, the two team rows and
 * the see-all link.
 */
public final class WidgetStandingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WidgetStandingsRowBinding firstRow;

    @NonNull
    public final ChildTrendsBinding header;

    @NonNull
    public final WidgetStandingsRowBinding secondRow;

    @NonNull
    public final TextView seeAllStandings;

    private WidgetStandingsBinding(@NonNull LinearLayout rootView, @NonNull WidgetStandingsRowBinding firstRow, @NonNull ChildTrendsBinding header, @NonNull WidgetStandingsRowBinding secondRow, @NonNull TextView seeAllStandings) {
        this.rootView = rootView;
        this.firstRow = firstRow;
        this.header = header;
        this.secondRow = secondRow;
        this.seeAllStandings = seeAllStandings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetStandingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only lends layout params; attaching afterwards requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.widget_standings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetStandingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.firstRow;
            View firstRowView = ViewBindings.findChildViewById(rootView, id);
            if (firstRowView == null) {
                break missingId;
            }
            // The row is bound as soon as it is found. A view missing inside it therefore throws
            // from WidgetStandingsRowBinding.bind, naming that inner ID, before header or
            // secondRow are looked up.
            WidgetStandingsRowBinding firstRow = WidgetStandingsRowBinding.bind(firstRowView);
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            ChildTrendsBinding header = ChildTrendsBinding.bind(headerView);
            id = R.id.secondRow;
            View secondRowView = ViewBindings.findChildViewById(rootView, id);
            if (secondRowView == null) {
                break missingId;
            }
            WidgetStandingsRowBinding secondRow = WidgetStandingsRowBinding.bind(secondRowView);
            id = R.id.seeAllStandings;
            TextView seeAllStandings = ViewBindings.findChildViewById(rootView, id);
            if (seeAllStandings == null) {
                break missingId;
            }
            // Reached only when all four lookups succeeded; the root must be a LinearLayout for
            // the cast to hold.
            return new WidgetStandingsBinding((LinearLayout) rootView, firstRow, header, secondRow, seeAllStandings);
        }
        // id still holds the last ID tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
