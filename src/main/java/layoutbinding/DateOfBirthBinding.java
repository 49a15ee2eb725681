package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.taltanix.bw.R;

import i2.a_2;

import rowbinding.StageRowBinding;

/**
 * The expandable stage row of the scores list (item_scores_stage): a background block holding the
 * stage header row (compStage) and a spacer below it, shown while the stage is collapsed.
 */
public class DateOfBirthBinding implements a_2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout background;

    @NonNull
    public final StageRowBinding compStage;

    @NonNull
    public final View bottomSpacer;

    public DateOfBirthBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout background, @NonNull StageRowBinding compStage, @NonNull View bottomSpacer) {
        this.rootView = rootView;
        this.background = background;
        this.compStage = compStage;
        this.bottomSpacer = bottomSpacer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DateOfBirthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_scores_stage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DateOfBirthBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.background;
            LinearLayout background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }
            id = R.id.bottomSpacer;
            View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpacer == null) {
                break missingId;
            }
            id = R.id.compStage;
            View compStage = ViewBindings.findChildViewById(rootView, id);
            if (compStage == null) {
                break missingId;
            }
            return new DateOfBirthBinding((LinearLayout) rootView, background, StageRowBinding.bind(compStage), bottomSpacer);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
