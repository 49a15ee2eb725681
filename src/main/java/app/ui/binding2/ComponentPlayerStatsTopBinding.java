/*
 * Holds the views of the player's top statistics card under a CardView root, exactly as the
 * constructor receives them. There is no lookup method, so the caller must find every view. After
 * the title, each statistic is a row layout followed by its value text. Starts is the one
 * exception: a ProgressBar sits between its layout and its percentage text. getRoot returns the
 * CardView.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The player's top statistics card (ComponentPlayerStatsTopAdapter): a title, then appearances,
 * assists, clean sheets, goals, red cards, starts (with a progress bar) and yellow cards, each a
 * row layout with its value text.
 */
public final class ComponentPlayerStatsTopBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final TextView titleText;
    /**
     * The appearances row layout; unlike the other row layouts, its name has no Layout suffix, but
     * it plays the same part.
     */
    @NonNull
    public final LinearLayout playerAppearances;
    @NonNull
    public final TextView appearancesText;
    @NonNull
    public final LinearLayout playerAssistsLayout;
    @NonNull
    public final TextView assistsText;
    @NonNull
    public final LinearLayout playerCleanSheetsLayout;
    @NonNull
    public final TextView cleanSheetsText;
    @NonNull
    public final LinearLayout playerGoalsLayout;
    @NonNull
    public final TextView goalsText;
    @NonNull
    public final LinearLayout playerRedCardsLayout;
    @NonNull
    public final TextView redCardsText;
    /**
     * The starts row is the only one with three views: this layout, the progress bar and the
     * percentage text, in that constructor order.
     */
    @NonNull
    public final LinearLayout playerStartingLayout;
    @NonNull
    public final ProgressBar startsProgressBar;
    /**
     * Holds the starts share as text beside the bar; both are separate fields, so each must be set
     * on its own.
     */
    @NonNull
    public final TextView startsPercentageText;
    @NonNull
    public final LinearLayout playerYellowCardsLayout;
    @NonNull
    public final TextView yellowCardsText;

    public ComponentPlayerStatsTopBinding(@NonNull CardView rootView, @NonNull TextView titleText,
            @NonNull LinearLayout playerAppearances, @NonNull TextView appearancesText,
            @NonNull LinearLayout playerAssistsLayout, @NonNull TextView assistsText,
            @NonNull LinearLayout playerCleanSheetsLayout, @NonNull TextView cleanSheetsText,
            @NonNull LinearLayout playerGoalsLayout, @NonNull TextView goalsText,
            @NonNull LinearLayout playerRedCardsLayout, @NonNull TextView redCardsText,
            @NonNull LinearLayout playerStartingLayout, @NonNull ProgressBar startsProgressBar,
            @NonNull TextView startsPercentageText, @NonNull LinearLayout playerYellowCardsLayout,
            @NonNull TextView yellowCardsText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.playerAppearances = playerAppearances;
        this.appearancesText = appearancesText;
        this.playerAssistsLayout = playerAssistsLayout;
        this.assistsText = assistsText;
        this.playerCleanSheetsLayout = playerCleanSheetsLayout;
        this.cleanSheetsText = cleanSheetsText;
        this.playerGoalsLayout = playerGoalsLayout;
        this.goalsText = goalsText;
        this.playerRedCardsLayout = playerRedCardsLayout;
        this.redCardsText = redCardsText;
        this.playerStartingLayout = playerStartingLayout;
        this.startsProgressBar = startsProgressBar;
        this.startsPercentageText = startsPercentageText;
        this.playerYellowCardsLayout = playerYellowCardsLayout;
        this.yellowCardsText = yellowCardsText;
    }

    /**
     * Returns the first constructor argument.
     */
    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
