/*
 * Holds the views of one batsman row, filled through the constructor only. getRoot returns the
 * private rootLayout, while the public rootView field comes from its own argument.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One batsman row of a cricket scorecard: avatar, name and dismissal comment, runs, balls,
 * fours, sixes and run rate. The root layout is also reached as {@code rootView}.
 */
public final class ScorecardBatsmanBinding implements ViewBinding {
    /**
     * Private, so outside code reaches this view only through getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RelativeLayout avatar;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView balls;

    @NonNull
    public final TextView comment;

    @NonNull
    public final TextView fours;

    @NonNull
    public final TextView name;

    /**
     * Set from a separate argument, so rootView and rootLayout are the same view only when the
     * caller passes the same layout twice.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView runRate;

    @NonNull
    public final TextView runs;

    @NonNull
    public final TextView sixes;

    /**
     * rootView is the eighth argument and rootLayout the first; both are LinearLayouts, so
     * swapping them still compiles.
     */
    public ScorecardBatsmanBinding(@NonNull LinearLayout rootLayout, @NonNull RelativeLayout avatar, @NonNull ImageView avatarImage,
            @NonNull TextView balls, @NonNull TextView comment, @NonNull TextView fours, @NonNull TextView name,
            @NonNull LinearLayout rootView, @NonNull TextView runRate, @NonNull TextView runs, @NonNull TextView sixes) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.avatarImage = avatarImage;
        this.balls = balls;
        this.comment = comment;
        this.fours = fours;
        this.name = name;
        this.rootView = rootView;
        this.runRate = runRate;
        this.runs = runs;
        this.sixes = sixes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
