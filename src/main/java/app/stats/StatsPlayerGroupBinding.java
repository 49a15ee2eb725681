package app.stats;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltanix.bw.root.databinding.AdapterComponentDividerBinding;

import androidx.viewbinding.ViewBinding;

/**
 * One row of a stats group picker: the marker of the active row, the title and the divider
 * under it. {@link app.binding.AdapterStatsGroupSpinnerBinding} inflates it.
 */
public class StatsPlayerGroupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View active;

    @NonNull
    public final AdapterComponentDividerBinding dividerLayout;

    @NonNull
    public final TextView title;

    public StatsPlayerGroupBinding(@NonNull LinearLayout rootView, @NonNull View active,
            @NonNull AdapterComponentDividerBinding dividerLayout, @NonNull TextView title) {
        this.rootView = rootView;
        this.active = active;
        this.dividerLayout = dividerLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
