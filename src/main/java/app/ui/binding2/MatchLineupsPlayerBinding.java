/*
 * Holds direct references to the thirteen views of one lineups row, the root and twelve children,
 * so an adapter can fill them without looking them up again. The adapter finds each view itself
 * and passes them all to the constructor. Nothing here inflates or searches the layout, and no
 * field changes after construction. getRoot hands back the row's LinearLayout.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * One row of the lineups table (layout item_match_lineups_player): a player of each team with
 * avatar, number, name, second info and incident list. MatchLineupsPlayerAdapter looks the views
 * up and builds it.
 */
public final class MatchLineupsPlayerBinding implements ViewBinding {
    /**
     * Public as well as returned by getRoot, so a direct read and getRoot give the same
     * LinearLayout.
     */
    public final LinearLayout root;
    /**
     * The away-side views come first, in the same order that the home-side group repeats below.
     */
    public final RelativeLayout awayAvatar;
    public final ImageView awayAvatarImage;
    public final TextView matchLineupAwayNameTextView;
    public final TextView matchLineupAwayNumberTextView;
    public final TextView matchLineupAwaySecondInfoTextView;
    public final RecyclerView matchLineupAwayIncidentRecyclerview;
    public final RelativeLayout homeAvatar;
    public final ImageView homeAvatarImage;
    public final TextView matchLineupHomeNameTextView;
    public final TextView matchLineupHomeNumberTextView;
    public final TextView matchLineupHomeSecondInfoTextView;
    public final RecyclerView matchLineupHomeIncidentRecyclerview;

    /**
     * Parameters run away side, then home side, each side as avatar container, avatar image, name,
     * number, second info and incident list. Each side has three TextViews, so swapped arguments
     * still compile and only show up as wrong text on screen.
     */
    public MatchLineupsPlayerBinding(LinearLayout root, RelativeLayout awayAvatar, ImageView awayAvatarImage, TextView matchLineupAwayNameTextView, TextView matchLineupAwayNumberTextView, TextView matchLineupAwaySecondInfoTextView, RecyclerView matchLineupAwayIncidentRecyclerview, RelativeLayout homeAvatar, ImageView homeAvatarImage, TextView matchLineupHomeNameTextView, TextView matchLineupHomeNumberTextView, TextView matchLineupHomeSecondInfoTextView, RecyclerView matchLineupHomeIncidentRecyclerview) {
        this.root = root;
        this.awayAvatar = awayAvatar;
        this.awayAvatarImage = awayAvatarImage;
        this.matchLineupAwayNameTextView = matchLineupAwayNameTextView;
        this.matchLineupAwayNumberTextView = matchLineupAwayNumberTextView;
        this.matchLineupAwaySecondInfoTextView = matchLineupAwaySecondInfoTextView;
        this.matchLineupAwayIncidentRecyclerview = matchLineupAwayIncidentRecyclerview;
        this.homeAvatar = homeAvatar;
        this.homeAvatarImage = homeAvatarImage;
        this.matchLineupHomeNameTextView = matchLineupHomeNameTextView;
        this.matchLineupHomeNumberTextView = matchLineupHomeNumberTextView;
        this.matchLineupHomeSecondInfoTextView = matchLineupHomeSecondInfoTextView;
        this.matchLineupHomeIncidentRecyclerview = matchLineupHomeIncidentRecyclerview;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
