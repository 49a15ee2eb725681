package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One row of the top scorers table: rank, logo, player and team, goals and penalties.
 */
public final class ContentRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout background;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView penalties;

    @NonNull
    public final TextView playerName;

    @NonNull
    public final TextView ranking;

    @NonNull
    public final TextView teamName;

    @NonNull
    public final TextView value;

    public ContentRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout background, @NonNull ImageView logo, @NonNull TextView penalties, @NonNull TextView playerName, @NonNull TextView ranking, @NonNull TextView teamName, @NonNull TextView value) {
        this.rootView = rootView;
        this.background = background;
        this.logo = logo;
        this.penalties = penalties;
        this.playerName = playerName;
        this.ranking = ranking;
        this.teamName = teamName;
        this.value = value;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
