/*
 * Binds the stats group picker row and passes its views on to StatsPlayerGroupBinding, which holds
 * them. The lookup order is active, then dividerLayout, then title, and the first one missing
 * stops the bind with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.stats.StatsPlayerGroupBinding;

import com.taltanix.bw.R;
import com.taltanix.bw.root.databinding.AdapterComponentDividerBinding;

/**
 * The stats group picker row ({@code adapter_stats_group_spinner}); the player group, team group
 * and stage lists all use it.
 */
public final class AdapterStatsGroupSpinnerBinding extends StatsPlayerGroupBinding {

    public AdapterStatsGroupSpinnerBinding(@NonNull LinearLayout rootView, @NonNull View active,
            @NonNull AdapterComponentDividerBinding dividerLayout, @NonNull TextView title) {
        super(rootView, active, dividerLayout, title);
    }

    @NonNull
    public static AdapterStatsGroupSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // This overload never attaches, so parent only supplies layout parameters and may be null.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static AdapterStatsGroupSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is set, the root is added to parent after inflation, so parent must
        // not be null.
        View root = inflater.inflate(R.layout.adapter_stats_group_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterStatsGroupSpinnerBinding bind(@NonNull View rootView) {
        int id = R.id.active;
        View active = ViewBindings.findChildViewById(rootView, id);
        if (active != null) {
            id = R.id.dividerLayout;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView != null) {
                // The divider is an included layout, so it gets its own binding instead of a bare
                // View.
                AdapterComponentDividerBinding dividerLayout = AdapterComponentDividerBinding.bind(dividerView);
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // The cast requires a LinearLayout root, and any other root type throws a
                    // ClassCastException.
                    return new AdapterStatsGroupSpinnerBinding((LinearLayout) rootView, active, dividerLayout, title);
                }
            }
        }
        // id still holds the lookup that failed. If title is missing, the message names
        // R.id.title.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
