/*
 * Holds the views of the bet slip sheet under a LinearLayout root, exactly as the constructor
 * receives them. There is no inflate or bind here, so the caller must find each view and pass it
 * in. Nothing is annotated or checked for null. getRoot returns the root that was passed in.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the bet slip bottom sheet (layout dialog_fragment_bet_slip), in the order the sheet
 * binds them.
 */
public final class BetSlipBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, unlike the public view fields.
     */
    private final LinearLayout rootView;
    public final LinearLayout betSlipButton;
    public final ImageView betSlipButtonIcon;
    public final TextView betSlipButtonText;
    public final TextView betSlipInfo;
    public final TextView betSlipSize;
    public final ImageView close;
    public final TextView emptyText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView totalOdds;
    public final LinearLayout totalOddsLayout;

    /**
     * Arguments are stored in field order. Five parameters are TextView and two are ImageView, so
     * passing two of them in swapped places compiles and fails only on screen.
     */
    public BetSlipBinding(LinearLayout rootView, LinearLayout betSlipButton, ImageView betSlipButtonIcon,
                          TextView betSlipButtonText, TextView betSlipInfo, TextView betSlipSize, ImageView close,
                          TextView emptyText, ProgressBar progressBar, RecyclerView recyclerView, TextView totalOdds,
                          LinearLayout totalOddsLayout) {
        this.rootView = rootView;
        this.betSlipButton = betSlipButton;
        this.betSlipButtonIcon = betSlipButtonIcon;
        this.betSlipButtonText = betSlipButtonText;
        this.betSlipInfo = betSlipInfo;
        this.betSlipSize = betSlipSize;
        this.close = close;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.totalOdds = totalOdds;
        this.totalOddsLayout = totalOddsLayout;
    }

    /**
     * Returns the first constructor argument.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
