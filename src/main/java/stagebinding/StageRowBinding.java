package stagebinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.taltanix.bw.R;
import i2.a_2;

/**
 * One stage of the TV channels list: its header with the expand arrow and the list of its
 * channels under it ({@code item_stage}).
 */
public final class StageRowBinding implements a_2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView stageArrow;

    public StageRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout, @NonNull RecyclerView recyclerView, @NonNull ImageView stageArrow) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.stageArrow = stageArrow;
    }

    @NonNull
    public static StageRowBinding bind(@NonNull View rootView) {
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
            id = R.id.stageArrow;
            ImageView stageArrow = ViewBindings.findChildViewById(rootView, id);
            if (stageArrow == null) {
                break missingId;
            }
            return new StageRowBinding((LinearLayout) rootView, headerLayout, recyclerView, stageArrow);
        }
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
