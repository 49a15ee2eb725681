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
 * One bet of the bet slip: match title, team and its image, odds, time, live mark and the
 * remove button.
 */
public final class BetSlipItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView clickTarget;

    @NonNull
    public final TextView liveStatus;

    @NonNull
    public final TextView score;

    @NonNull
    public final ImageView teamImage;

    @NonNull
    public final TextView teamName;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    public BetSlipItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView clickTarget, @NonNull TextView liveStatus, @NonNull TextView score, @NonNull ImageView teamImage, @NonNull TextView teamName, @NonNull TextView time, @NonNull TextView title) {
        this.rootView = rootView;
        this.clickTarget = clickTarget;
        this.liveStatus = liveStatus;
        this.score = score;
        this.teamImage = teamImage;
        this.teamName = teamName;
        this.time = time;
        this.title = title;
    }

    @NonNull
    public static BetSlipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bet_slip_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BetSlipItemBinding bind(@NonNull View rootView) {
        int id = 0;
        missingId: {
            id = R.id.clickTarget;
            ImageView clickTarget = ViewBindings.findChildViewById(rootView, id);
            if (clickTarget == null) {
                break missingId;
            }
            id = R.id.liveStatus;
            TextView liveStatus = ViewBindings.findChildViewById(rootView, id);
            if (liveStatus == null) {
                break missingId;
            }
            id = R.id.score;
            TextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }
            id = R.id.teamImage;
            ImageView teamImage = ViewBindings.findChildViewById(rootView, id);
            if (teamImage == null) {
                break missingId;
            }
            id = R.id.teamName;
            TextView teamName = ViewBindings.findChildViewById(rootView, id);
            if (teamName == null) {
                break missingId;
            }
            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new BetSlipItemBinding((LinearLayout) rootView, clickTarget, liveStatus, score, teamImage, teamName, time, title);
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
