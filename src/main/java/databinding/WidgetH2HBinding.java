/*
 * Binds the fifteen child views of the head to head layout, plus its root, to typed fields.
 * inflate builds widget_h2_h and passes the root to bind, which finds the children in a fixed
 * order (away, draw, home, then the see-all button and the title) and builds the binding only when
 * every one is present. A missing child ends the search and is reported by resource name in a
 * NullPointerException. The fields are final and set once by the constructor, so a binding refers
 * to the same views for its whole life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.taltanix.bw.R;
import androidx.viewbinding.ViewBinding;

/**
 * The head to head widget: both teams' icons, wins, draws and their share as bars and percentages.
 */
public final class WidgetH2HBinding implements ViewBinding {
    /**
     * Also the value of getRoot; bind fills it with the view it was given, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView awayIcon;

    @NonNull
    public final TextView awayPercent;

    /**
     * Held as found; the binding sets no progress or maximum on this bar, nor on the draw and home
     * bars.
     */
    @NonNull
    public final ProgressBar awayProgress;

    @NonNull
    public final TextView awayWins;

    @NonNull
    public final TextView drawPercent;

    @NonNull
    public final ProgressBar drawProgress;

    @NonNull
    public final TextView drawText;

    @NonNull
    public final TextView drawTitle;

    /**
     * Typed LinearLayout, unlike the draw text views around it, so if the layout gives this id to
     * another view type the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout drawValues;

    @NonNull
    public final ImageView homeIcon;

    @NonNull
    public final TextView homePercent;

    @NonNull
    public final ProgressBar homeProgress;

    @NonNull
    public final TextView homeWins;

    @NonNull
    public final TextView seeAllButton;

    @NonNull
    public final TextView titleText;

    /**
     * Takes the views in the same order bind finds them, root first; it only assigns and validates
     * nothing.
     */
    public WidgetH2HBinding(@NonNull LinearLayout rootView, @NonNull ImageView awayIcon, @NonNull TextView awayPercent, @NonNull ProgressBar awayProgress, @NonNull TextView awayWins, @NonNull TextView drawPercent, @NonNull ProgressBar drawProgress, @NonNull TextView drawText, @NonNull TextView drawTitle, @NonNull LinearLayout drawValues, @NonNull ImageView homeIcon, @NonNull TextView homePercent, @NonNull ProgressBar homeProgress, @NonNull TextView homeWins, @NonNull TextView seeAllButton, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.awayIcon = awayIcon;
        this.awayPercent = awayPercent;
        this.awayProgress = awayProgress;
        this.awayWins = awayWins;
        this.drawPercent = drawPercent;
        this.drawProgress = drawProgress;
        this.drawText = drawText;
        this.drawTitle = drawTitle;
        this.drawValues = drawValues;
        this.homeIcon = homeIcon;
        this.homePercent = homePercent;
        this.homeProgress = homeProgress;
        this.homeWins = homeWins;
        this.seeAllButton = seeAllButton;
        this.titleText = titleText;
    }

    @NonNull
    public static WidgetH2HBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching is left to the step
        // below so that bind always receives the inflated root itself and not the parent.
        View root = inflater.inflate(R.layout.widget_h2_h, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The caller gets the binding back whether or not the view was attached.
        return bind(root);
    }

    @NonNull
    public static WidgetH2HBinding bind(@NonNull View rootView) {
        // Each step sets this before its lookup, so when a step breaks out it still names the view
        // that was not found; the start value 0 is never read.
        int id = 0;
        // A labeled block used as a jump target: break skips the return and lands on the throw
        // after the block.
        missingId: {
            id = R.id.awayIcon;
            ImageView awayIcon = ViewBindings.findChildViewById(rootView, id);
            if (awayIcon == null) {
                break missingId;
            }
            id = R.id.awayPercent;
            TextView awayPercent = ViewBindings.findChildViewById(rootView, id);
            if (awayPercent == null) {
                break missingId;
            }
            id = R.id.awayProgress;
            ProgressBar awayProgress = ViewBindings.findChildViewById(rootView, id);
            if (awayProgress == null) {
                break missingId;
            }
            id = R.id.awayWins;
            TextView awayWins = ViewBindings.findChildViewById(rootView, id);
            if (awayWins == null) {
                break missingId;
            }
            id = R.id.drawPercent;
            TextView drawPercent = ViewBindings.findChildViewById(rootView, id);
            if (drawPercent == null) {
                break missingId;
            }
            id = R.id.drawProgress;
            ProgressBar drawProgress = ViewBindings.findChildViewById(rootView, id);
            if (drawProgress == null) {
                break missingId;
            }
            id = R.id.drawText;
            TextView drawText = ViewBindings.findChildViewById(rootView, id);
            if (drawText == null) {
                break missingId;
            }
            id = R.id.drawTitle;
            TextView drawTitle = ViewBindings.findChildViewById(rootView, id);
            if (drawTitle == null) {
                break missingId;
            }
            id = R.id.drawValues;
            // The only container among the looked-up children; its own children are not bound
            // here.
            LinearLayout drawValues = ViewBindings.findChildViewById(rootView, id);
            if (drawValues == null) {
                break missingId;
            }
            id = R.id.homeIcon;
            ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
            if (homeIcon == null) {
                break missingId;
            }
            id = R.id.homePercent;
            TextView homePercent = ViewBindings.findChildViewById(rootView, id);
            if (homePercent == null) {
                break missingId;
            }
            id = R.id.homeProgress;
            ProgressBar homeProgress = ViewBindings.findChildViewById(rootView, id);
            if (homeProgress == null) {
                break missingId;
            }
            id = R.id.homeWins;
            TextView homeWins = ViewBindings.findChildViewById(rootView, id);
            if (homeWins == null) {
                break missingId;
            }
            id = R.id.seeAllButton;
            TextView seeAllButton = ViewBindings.findChildViewById(rootView, id);
            if (seeAllButton == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // Reached only when all fifteen lookups succeeded; the cast requires the root to be a
            // LinearLayout.
            return new WidgetH2HBinding((LinearLayout) rootView, awayIcon, awayPercent, awayProgress, awayWins, drawPercent, drawProgress, drawText, drawTitle, drawValues, homeIcon, homePercent, homeProgress, homeWins, seeAllButton, titleText);
        }
        // Example: if drawText is missing, the four away lookups plus drawPercent and drawProgress
        // succeed, id holds R.id.drawText, and the message names that resource; drawTitle and
        // every later lookup never run.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view on every call.
        return rootView;
    }
}
