/*
 * Binds the stage header row by looking up five child views, then exposes four of them again under
 * a second set of field names. inflate creates the row detached, adds it to parent only when
 * asked, and then hands it to bind. The class is left open, so a subclass can pass an already
 * bound row's views to this constructor and reuse them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.taltanix.bw.R;
import androidx.viewbinding.ViewBinding;

/**
 * The stage header row (stage_row) of the scores list and of the LanteTix cards: stage icon,
 * category and stage name, the match count and the expand arrow. The streak cards read the icon,
 * category name, stage name and arrow under the names flagOrHomeLabel, countryOrAwayLabel,
 * stageOrHomeValue and stageArrowOrOdds, which they share with their card's binding.
 */
public class StageRowBinding implements ViewBinding {
    /**
     * The class is not final, since other bindings extend it and call this constructor with
     * another binding's views.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView categoryName;

    @NonNull
    public final TextView matchCount;

    @NonNull
    public final ImageView stageArrow;

    @NonNull
    public final ImageView stageIcon;

    @NonNull
    public final TextView stageName;

    /**
     * The four alias fields hold no views of their own; each one is a second reference to one of
     * the five fields above.
     */
    @NonNull
    public final ImageView flagOrHomeLabel;

    @NonNull
    public final TextView countryOrAwayLabel;

    @NonNull
    public final TextView stageOrHomeValue;

    @NonNull
    public final ImageView stageArrowOrOdds;

    /**
     * The aliases are set from the same arguments, so flagOrHomeLabel is stageIcon,
     * countryOrAwayLabel is categoryName, stageOrHomeValue is stageName and stageArrowOrOdds is
     * stageArrow. Changing one alias's view changes that field's view too, and matchCount has no
     * alias.
     */
    public StageRowBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryName, @NonNull TextView matchCount, @NonNull ImageView stageArrow, @NonNull ImageView stageIcon, @NonNull TextView stageName) {
        this.rootView = rootView;
        this.categoryName = categoryName;
        this.matchCount = matchCount;
        this.stageArrow = stageArrow;
        this.stageIcon = stageIcon;
        this.stageName = stageName;
        this.flagOrHomeLabel = stageIcon;
        this.countryOrAwayLabel = categoryName;
        this.stageOrHomeValue = stageName;
        this.stageArrowOrOdds = stageArrow;
    }

    @NonNull
    public static StageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view below gives the same result as attaching
        // directly, but bind then always gets the row's own root.
        View root = inflater.inflate(R.layout.stage_row, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order categoryName, matchCount, stageArrow, stageIcon, stageName, and
     * only the first missing one is reported.
     */
    @NonNull
    public static StageRowBinding bind(@NonNull View rootView) {
        int id = 0;
        missingId: {
            id = R.id.categoryName;
            TextView categoryName = ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }
            id = R.id.matchCount;
            TextView matchCount = ViewBindings.findChildViewById(rootView, id);
            if (matchCount == null) {
                break missingId;
            }
            id = R.id.stageArrow;
            ImageView stageArrow = ViewBindings.findChildViewById(rootView, id);
            if (stageArrow == null) {
                break missingId;
            }
            id = R.id.stageIcon;
            ImageView stageIcon = ViewBindings.findChildViewById(rootView, id);
            if (stageIcon == null) {
                break missingId;
            }
            id = R.id.stageName;
            TextView stageName = ViewBindings.findChildViewById(rootView, id);
            if (stageName == null) {
                break missingId;
            }
            // The root is cast to a LinearLayout without a check.
            return new StageRowBinding((LinearLayout) rootView, categoryName, matchCount, stageArrow, stageIcon, stageName);
        }
        // The message names the id held in id when the block was left.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
