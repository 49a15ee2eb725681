package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.taltanix.bw.R;

/**
 * One stage of the TV channels list ({@code item_stage}): the stage header row of
 * {@link StageRowBinding} (icon, category and stage name, match count, expand arrow)
 * inside its header layout, and the list of its matches under it.
 */
public final class ItemStageBinding extends StageRowBinding {
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public ItemStageBinding(@NonNull StageRowBinding header, @NonNull LinearLayout headerLayout, @NonNull RecyclerView recyclerView) {
        super(header.rootView, header.categoryName, header.matchCount, header.stageArrow, header.stageIcon, header.stageName);
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ItemStageBinding bind(@NonNull View rootView) {
        StageRowBinding header = StageRowBinding.bind(rootView);
        int id = 0;
        missingId: {
            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new ItemStageBinding(header, headerLayout, recyclerView);
        }
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
