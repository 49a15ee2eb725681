/*
 * Binds an existing LinearLayout match row: two team names, a date, a score row with two scores, a
 * status label and a badge image. bind checks eight children one after another and throws on the
 * first absent one, naming its resource. The constructor also looks up two optional views, header
 * and eventDescription, directly on the root without checks, so rows whose layout lacks them still
 * bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatchDetailBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView homeNameText;
    public final TextView awayNameText;
    public final TextView dateText;
    public final LinearLayout scoreRow;
    public final TextView homeScoreText;
    public final TextView awayScoreText;
    public final TextView statusText;
    public final ImageView badgeImage;
    /** The row's header and the event text (WidgetPlayByPlayAdapter, MatchPlayByPlayChildAdapter). */
    public final View header;
    public final TextView eventDescription;
    
    /**
     * header and eventDescription are not parameters; they are read from root here, so the same
     * lookup applies whichever way the binding is built.
     */
    public MatchDetailBinding(LinearLayout root, TextView homeNameText, TextView awayNameText, TextView dateText, LinearLayout scoreRow, TextView homeScoreText, TextView awayScoreText, TextView statusText, ImageView badgeImage) {
        this.root = root;
        this.homeNameText = homeNameText;
        this.awayNameText = awayNameText;
        this.dateText = dateText;
        this.scoreRow = scoreRow;
        this.homeScoreText = homeScoreText;
        this.awayScoreText = awayScoreText;
        this.statusText = statusText;
        this.badgeImage = badgeImage;
        // findViewById searches the root and its descendants and returns null when the id is
        // absent, so header and eventDescription may be null, and nothing in this class checks
        // them.
        this.header = root.findViewById(com.taltanix.bw.R.id.header);
        this.eventDescription = root.findViewById(com.taltanix.bw.R.id.eventDescription);
    }
    
    public static MatchDetailBinding bind(View rootView) {
        // Holds the id reported in the exception; exactly one else branch assigns it before
        // control reaches the throw.
        final int missingId;
        final TextView homeNameText = (TextView) ViewBindings.findChildViewById(rootView, 2131362357);
        if (homeNameText != null) {
            final TextView awayNameText = (TextView) ViewBindings.findChildViewById(rootView, 2131362358);
            if (awayNameText != null) {
                final TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, 2131362359);
                if (dateText != null) {
                    // Each lookup runs only after all earlier ones succeeded; a layout missing
                    // both the date id 2131362359 and the badge id 2131363463 reports only the
                    // date id.
                    final LinearLayout scoreRow = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362446);
                    if (scoreRow != null) {
                        final TextView homeScoreText = (TextView) ViewBindings.findChildViewById(rootView, 2131362461);
                        if (homeScoreText != null) {
                            final TextView awayScoreText = (TextView) ViewBindings.findChildViewById(rootView, 2131362464);
                            if (awayScoreText != null) {
                                final TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, 2131362465);
                                if (statusText != null) {
                                    final ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131363463);
                                    if (badgeImage != null) {
                                        // The root cast assumes a LinearLayout; the eight views
                                        // are passed in lookup order, which matches the
                                        // constructor's parameter order.
                                        return new MatchDetailBinding((LinearLayout) rootView, homeNameText, awayNameText, dateText, scoreRow, homeScoreText, awayScoreText, statusText, badgeImage);
                                    } else {
                                        missingId = 2131363463;
                                    }
                                } else {
                                    missingId = 2131362465;
                                }
                            } else {
                                missingId = 2131362464;
                            }
                        } else {
                            missingId = 2131362461;
                        }
                    } else {
                        missingId = 2131362446;
                    }
                } else {
                    missingId = 2131362359;
                }
            } else {
                missingId = 2131362358;
            }
        } else {
            missingId = 2131362357;
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
