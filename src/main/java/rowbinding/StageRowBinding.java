package rowbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * The scores stage row under the name the stage holders use; the same views as
 * {@link databinding.StageRowBinding}.
 */
public class StageRowBinding extends databinding.StageRowBinding {

    public StageRowBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryName, @NonNull TextView matchCount, @NonNull ImageView stageArrow, @NonNull ImageView stageIcon, @NonNull TextView stageName) {
        super(rootView, categoryName, matchCount, stageArrow, stageIcon, stageName);
    }

    @NonNull
    public static StageRowBinding bind(@NonNull View rootView) {
        databinding.StageRowBinding views = databinding.StageRowBinding.bind(rootView);
        return new StageRowBinding(views.rootView, views.categoryName, views.matchCount, views.stageArrow, views.stageIcon, views.stageName);
    }
}
