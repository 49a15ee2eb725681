/*
 * Groups the views of one match-picker row, plus the included divider's own binding, so the
 * adapter can set teams, scores, logos and date without searching the row again. All references
 * come in through the constructor and stay fixed.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltanix.bw.root.databinding.AdapterComponentDividerBinding;

import androidx.viewbinding.ViewBinding;

/**
 * A match row of the match picker (layout item_match_picker): teams, logos, scores, date, the
 * favourite layout and the divider, as LorlaTecAdapter binds them.
 */
public final class MatchRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView awayScoreText;
    public final TextView awayTeamText;
    /**
     * A nested binding rather than a view: the divider's views are reached through its own fields
     * and getRoot.
     */
    public final AdapterComponentDividerBinding dividerBinding;
    public final LinearLayout favouriteLayout;
    public final TextView homeScoreText;
    public final TextView homeTeamText;
    public final ImageView awayLogo;
    public final ImageView homeLogo;
    public final TextView dateText;

    /**
     * Away score and team come before the divider, the home fields after it, and the logos run
     * away then home. Same-typed TextViews in the wrong slots are not caught by the compiler.
     */
    public MatchRowBinding(LinearLayout rootView, TextView awayScoreText, TextView awayTeamText,
                           AdapterComponentDividerBinding dividerBinding, LinearLayout favouriteLayout,
                           TextView homeScoreText, TextView homeTeamText, ImageView awayLogo, ImageView homeLogo,
                           TextView dateText) {
        this.rootView = rootView;
        this.awayScoreText = awayScoreText;
        this.awayTeamText = awayTeamText;
        this.dividerBinding = dividerBinding;
        this.favouriteLayout = favouriteLayout;
        this.homeScoreText = homeScoreText;
        this.homeTeamText = homeTeamText;
        this.awayLogo = awayLogo;
        this.homeLogo = homeLogo;
        this.dateText = dateText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
