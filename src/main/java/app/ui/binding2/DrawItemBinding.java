/*
 * Holds the views of one draw row under a LinearLayout root, exactly as the constructor receives
 * them; nothing here looks views up or checks them. The row has a top and a bottom match area.
 * Each area has arrows, an empty marker, two logos, two team names and four score cells. The score
 * cells are nested CaptionBinding objects: home and away for rounds 1 and 2. The round label, the
 * two dividers, bottomScoreMarker and rightArrowSpacer have no top or bottom pair. getRoot returns
 * the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of one draw row (layout draw_item) as StageDrawRecyclerAdapterOld looks them up: the top
 * and bottom match areas with their arrows, team names, logos and round score cells.
 */
public final class DrawItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final View dividerBottom;
    public final LinearLayout topMatchArea;
    public final LinearLayout bottomMatchArea;
    /**
     * The arrows are declared bottom-left, top-left, bottom-right, spacer, top-right. The
     * constructor takes them in the same mixed order, so callers must follow the parameter list,
     * not a top-then-bottom pattern.
     */
    public final ImageView bottomLeftArrow;
    public final ImageView topLeftArrow;
    public final ImageView bottomRightArrow;
    public final ImageView rightArrowSpacer;
    public final ImageView topRightArrow;
    /**
     * The empty markers are LinearLayout, one per match area.
     */
    public final LinearLayout topEmptyMarker;
    public final LinearLayout bottomEmptyMarker;
    /**
     * The only score marker, and only on the bottom area; there is no top counterpart.
     */
    public final View bottomScoreMarker;
    /**
     * Each score cell is a nested binding, not a view; the text inside it is reached through the
     * CaptionBinding's own fields.
     */
    public final CaptionBinding topHomeRound1;
    public final CaptionBinding topHomeRound2;
    public final CaptionBinding topAwayRound1;
    public final CaptionBinding topAwayRound2;
    public final CaptionBinding bottomHomeRound1;
    public final CaptionBinding bottomHomeRound2;
    public final CaptionBinding bottomAwayRound1;
    public final CaptionBinding bottomAwayRound2;
    /**
     * One round label for the whole row, shared by both match areas.
     */
    public final TextView smallRoundLabel;
    public final ImageView topLogo1;
    public final ImageView topLogo2;
    public final ImageView bottomLogo1;
    public final ImageView bottomLogo2;
    /**
     * Team names follow the logos, numbered 1 and 2 within each area: top before bottom.
     */
    public final TextView topTeam1Name;
    public final TextView topTeam2Name;
    public final TextView bottomTeam1Name;
    public final TextView bottomTeam2Name;
    /**
     * Declared last, while dividerBottom comes second; the constructor keeps this order.
     */
    public final View dividerMiddle;

    /**
     * Thirty arguments stored as given, in field order. Eight CaptionBinding, five ImageView
     * arrows, four logos and four names share types, so any swap within a type compiles and shows
     * only as a wrong cell on screen.
     */
    public DrawItemBinding(LinearLayout root, View dividerBottom, LinearLayout topMatchArea, LinearLayout bottomMatchArea, ImageView bottomLeftArrow, ImageView topLeftArrow, ImageView bottomRightArrow, ImageView rightArrowSpacer, ImageView topRightArrow, LinearLayout topEmptyMarker, LinearLayout bottomEmptyMarker, View bottomScoreMarker, CaptionBinding topHomeRound1, CaptionBinding topHomeRound2, CaptionBinding topAwayRound1, CaptionBinding topAwayRound2, CaptionBinding bottomHomeRound1, CaptionBinding bottomHomeRound2, CaptionBinding bottomAwayRound1, CaptionBinding bottomAwayRound2, TextView smallRoundLabel, ImageView topLogo1, ImageView topLogo2, ImageView bottomLogo1, ImageView bottomLogo2, TextView topTeam1Name, TextView topTeam2Name, TextView bottomTeam1Name, TextView bottomTeam2Name, View dividerMiddle) {
        this.root = root;
        this.dividerBottom = dividerBottom;
        this.topMatchArea = topMatchArea;
        this.bottomMatchArea = bottomMatchArea;
        this.bottomLeftArrow = bottomLeftArrow;
        this.topLeftArrow = topLeftArrow;
        this.bottomRightArrow = bottomRightArrow;
        this.rightArrowSpacer = rightArrowSpacer;
        this.topRightArrow = topRightArrow;
        this.topEmptyMarker = topEmptyMarker;
        this.bottomEmptyMarker = bottomEmptyMarker;
        this.bottomScoreMarker = bottomScoreMarker;
        this.topHomeRound1 = topHomeRound1;
        this.topHomeRound2 = topHomeRound2;
        this.topAwayRound1 = topAwayRound1;
        this.topAwayRound2 = topAwayRound2;
        this.bottomHomeRound1 = bottomHomeRound1;
        this.bottomHomeRound2 = bottomHomeRound2;
        this.bottomAwayRound1 = bottomAwayRound1;
        this.bottomAwayRound2 = bottomAwayRound2;
        this.smallRoundLabel = smallRoundLabel;
        this.topLogo1 = topLogo1;
        this.topLogo2 = topLogo2;
        this.bottomLogo1 = bottomLogo1;
        this.bottomLogo2 = bottomLogo2;
        this.topTeam1Name = topTeam1Name;
        this.topTeam2Name = topTeam2Name;
        this.bottomTeam1Name = bottomTeam1Name;
        this.bottomTeam2Name = bottomTeam2Name;
        this.dividerMiddle = dividerMiddle;
    }

    /**
     * Returns the first constructor argument.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
