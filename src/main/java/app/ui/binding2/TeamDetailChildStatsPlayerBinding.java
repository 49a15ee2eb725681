/*
 * Holds typed references to the statistics tab's views, built either from a fresh inflation of
 * fragment_team_detail_child_stats_player or from an existing root. Both inflate overloads end in
 * bind, which checks seven children in a fixed order and returns a binding only when all are
 * present; otherwise it throws naming the first one absent. Fragments read the picker views and
 * the list through the public fields and use getRoot as their content view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.taltanix.bw.R;

import androidx.viewbinding.ViewBinding;

/**
 * The statistics tabs of the team and stage pages (TeamDetailChildStatsPlayerFragment,
 * StageDetailChildStatsPlayerFragment, StageDetailChildStatsTeamFragment): a row with the stage
 * picker (stage layout, button and name, shown by the team tab) and the group picker (button and
 * active group's name), then the refreshable list.
 */
public final class TeamDetailChildStatsPlayerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * The stage and group controls are kept as plain View, so any view type in the layout
     * satisfies bind. Only stageText, groupText, refreshLayout and recyclerView must match their
     * declared widget types, or the assignment throws a ClassCastException.
     */
    @NonNull
    public final View stageLayout;
    @NonNull
    public final View stageButton;
    @NonNull
    public final TextView stageText;
    @NonNull
    public final View groupButton;
    @NonNull
    public final TextView groupText;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public TeamDetailChildStatsPlayerBinding(@NonNull RelativeLayout rootView, @NonNull View stageLayout,
            @NonNull View stageButton, @NonNull TextView stageText, @NonNull View groupButton,
            @NonNull TextView groupText, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.stageLayout = stageLayout;
        this.stageButton = stageButton;
        this.stageText = stageText;
        this.groupButton = groupButton;
        this.groupText = groupText;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static TeamDetailChildStatsPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Never attaches, so a null parent is fine here; the parent only supplies layout
        // parameters to the inflater.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static TeamDetailChildStatsPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when attachToParent is true, then added by hand, so inflate binds
        // the layout's root rather than the parent. If bind then throws, the view stays added to
        // the parent.
        View root = inflater.inflate(R.layout.fragment_team_detail_child_stats_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeamDetailChildStatsPlayerBinding bind(@NonNull View rootView) {
        // Each nested level runs only when the previous view was found, and id is reassigned just
        // before each lookup, so when the chain stops id names the view that failed. For example,
        // a layout lacking group_text reports group_text even if refresh_layout is missing too.
        int id = R.id.stage_layout;
        View stageLayout = ViewBindings.findChildViewById(rootView, id);
        if (stageLayout != null) {
            id = R.id.stage_button;
            View stageButton = ViewBindings.findChildViewById(rootView, id);
            if (stageButton != null) {
                id = R.id.stage_text;
                TextView stageText = ViewBindings.findChildViewById(rootView, id);
                if (stageText != null) {
                    id = R.id.group_button;
                    View groupButton = ViewBindings.findChildViewById(rootView, id);
                    if (groupButton != null) {
                        id = R.id.group_text;
                        TextView groupText = ViewBindings.findChildViewById(rootView, id);
                        if (groupText != null) {
                            id = R.id.refresh_layout;
                            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                            if (refreshLayout != null) {
                                id = R.id.recycler_view;
                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    // The root cast requires the layout's top element to be a
                                    // RelativeLayout.
                                    return new TeamDetailChildStatsPlayerBinding((RelativeLayout) rootView,
                                            stageLayout, stageButton, stageText, groupButton, groupText,
                                            refreshLayout, recyclerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
