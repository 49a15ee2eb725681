/*
 * Binds the scores list's stage row. inflate builds item_scores_stage and passes it to bind. bind
 * checks background, comp_stage and bottom_spacer in that order with nested ifs, binds the
 * included stage row through StageRowBinding, and returns the binding or throws. The stage row's
 * own views are reached through compStage rather than as fields here.
 */
package app.ui.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltanix.bw.R;

import databinding.StageRowBinding;

/**
 * A stage row of the scores list (item_scores_stage): the stage header row (compStage) inside a
 * background that joins it to its matches when expanded, and the spacer shown under a collapsed
 * stage.
 */
public final class ItemScoresStageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout background;
    @NonNull
    public final StageRowBinding compStage;
    @NonNull
    public final View bottomSpacer;

    public ItemScoresStageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout background,
            @NonNull StageRowBinding compStage, @NonNull View bottomSpacer) {
        this.rootView = rootView;
        this.background = background;
        this.compStage = compStage;
        this.bottomSpacer = bottomSpacer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScoresStageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached; with attachToParent true, addView is called on parent, which then
        // must not be null.
        View root = inflater.inflate(R.layout.item_scores_stage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the row's root view; the first missing child is named in the exception. */
    @NonNull
    public static ItemScoresStageBinding bind(@NonNull View view) {
        // id tracks the last ID tried, so when any check fails the throw at the end names that
        // view. For example, with background present but comp_stage absent, the message names
        // comp_stage.
        int id = R.id.background;
        LinearLayout background = ViewBindings.findChildViewById(view, id);
        if (background != null) {
            id = R.id.comp_stage;
            View stageView = ViewBindings.findChildViewById(view, id);
            if (stageView != null) {
                // The included row is bound before bottom_spacer is looked up, so a view missing
                // inside the stage row is reported by StageRowBinding.bind first.
                StageRowBinding compStage = StageRowBinding.bind(stageView);
                id = R.id.bottom_spacer;
                View bottomSpacer = ViewBindings.findChildViewById(view, id);
                if (bottomSpacer != null) {
                    return new ItemScoresStageBinding((LinearLayout) view, background, compStage, bottomSpacer);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
