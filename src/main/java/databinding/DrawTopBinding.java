/*
 * Gives typed access to the top pairing of a draw cell: two team-name text views, three arrow
 * image views and fourteen nested score-cell bindings, seven per side numbered 0 to 6. inflate
 * builds the view tree and passes it to bind. bind looks up each view below the root in
 * declaration order and hands every found slot view to DrawScoreSlotBinding.bind, which resolves
 * that slot's own text views inside it. A missing view at either level stops binding with a
 * NullPointerException that names the id.
 */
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
 * The top pairing of a draw (bracket) cell: both team names, a score cell per leg or game
 * for each side, and the arrows that move the draw left and right.
 */
public final class DrawTopBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView awayTeamName;

    @NonNull
    public final TextView homeTeamName;

    @NonNull
    public final ImageView moveLeftTop;

    @NonNull
    public final ImageView moveRightTopOne;

    @NonNull
    public final ImageView moveRightTopTwo;

    /**
     * Each slot field wraps a different slot view. The inner ids repeated in every score cell,
     * such as mainScoreTextView, are therefore read from that slot's own subtree and not from a
     * neighbouring slot.
     */
    @NonNull
    public final DrawScoreSlotBinding homeSlot0;

    @NonNull
    public final DrawScoreSlotBinding homeSlot1;

    @NonNull
    public final DrawScoreSlotBinding homeSlot2;

    @NonNull
    public final DrawScoreSlotBinding homeSlot3;

    @NonNull
    public final DrawScoreSlotBinding homeSlot4;

    @NonNull
    public final DrawScoreSlotBinding homeSlot5;

    @NonNull
    public final DrawScoreSlotBinding homeSlot6;

    /**
     * Home and away slots are separate bindings with no shared state. Code that pairs a home score
     * with an away score has to use the same index on both sides itself, for example homeSlot2
     * with awaySlot2.
     */
    @NonNull
    public final DrawScoreSlotBinding awaySlot0;

    @NonNull
    public final DrawScoreSlotBinding awaySlot1;

    @NonNull
    public final DrawScoreSlotBinding awaySlot2;

    @NonNull
    public final DrawScoreSlotBinding awaySlot3;

    @NonNull
    public final DrawScoreSlotBinding awaySlot4;

    @NonNull
    public final DrawScoreSlotBinding awaySlot5;

    @NonNull
    public final DrawScoreSlotBinding awaySlot6;

    /**
     * Stores the twenty views as given, without checking them. Only bind guarantees that they
     * exist under the root, so code that calls this constructor directly takes over that check.
     */
    public DrawTopBinding(@NonNull LinearLayout rootView, @NonNull TextView awayTeamName, @NonNull TextView homeTeamName, @NonNull ImageView moveLeftTop, @NonNull ImageView moveRightTopOne, @NonNull ImageView moveRightTopTwo, @NonNull DrawScoreSlotBinding homeSlot0, @NonNull DrawScoreSlotBinding homeSlot1, @NonNull DrawScoreSlotBinding homeSlot2, @NonNull DrawScoreSlotBinding homeSlot3, @NonNull DrawScoreSlotBinding homeSlot4, @NonNull DrawScoreSlotBinding homeSlot5, @NonNull DrawScoreSlotBinding homeSlot6, @NonNull DrawScoreSlotBinding awaySlot0, @NonNull DrawScoreSlotBinding awaySlot1, @NonNull DrawScoreSlotBinding awaySlot2, @NonNull DrawScoreSlotBinding awaySlot3, @NonNull DrawScoreSlotBinding awaySlot4, @NonNull DrawScoreSlotBinding awaySlot5, @NonNull DrawScoreSlotBinding awaySlot6) {
        this.rootView = rootView;
        this.awayTeamName = awayTeamName;
        this.homeTeamName = homeTeamName;
        this.moveLeftTop = moveLeftTop;
        this.moveRightTopOne = moveRightTopOne;
        this.moveRightTopTwo = moveRightTopTwo;
        this.homeSlot0 = homeSlot0;
        this.homeSlot1 = homeSlot1;
        this.homeSlot2 = homeSlot2;
        this.homeSlot3 = homeSlot3;
        this.homeSlot4 = homeSlot4;
        this.homeSlot5 = homeSlot5;
        this.homeSlot6 = homeSlot6;
        this.awaySlot0 = awaySlot0;
        this.awaySlot1 = awaySlot1;
        this.awaySlot2 = awaySlot2;
        this.awaySlot3 = awaySlot3;
        this.awaySlot4 = awaySlot4;
        this.awaySlot5 = awaySlot5;
        this.awaySlot6 = awaySlot6;
    }

    @NonNull
    public static DrawTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding afterwards lets the layout take its
        // parameters from parent while still returning the draw root, which bind needs. If
        // attachToParent is true and parent is null, addView throws.
        View root = inflater.inflate(R.layout.draw_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawTopBinding bind(@NonNull View rootView) {
        // id tracks the id being searched, so the message after the block names the first view not
        // found. The initial 0 is never reported, since each break directly follows an assignment.
        int id = 0;
        missingId: {
            // Lookups run in this fixed order, so when several views are missing, only the
            // earliest one in this sequence is reported and the rest go unchecked.
            id = R.id.awayTeamName;
            TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
            if (awayTeamName == null) {
                break missingId;
            }
            id = R.id.homeTeamName;
            TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
            if (homeTeamName == null) {
                break missingId;
            }
            id = R.id.moveLeftTop;
            ImageView moveLeftTop = ViewBindings.findChildViewById(rootView, id);
            if (moveLeftTop == null) {
                break missingId;
            }
            id = R.id.moveRightTopOne;
            ImageView moveRightTopOne = ViewBindings.findChildViewById(rootView, id);
            if (moveRightTopOne == null) {
                break missingId;
            }
            id = R.id.moveRightTopTwo;
            ImageView moveRightTopTwo = ViewBindings.findChildViewById(rootView, id);
            if (moveRightTopTwo == null) {
                break missingId;
            }
            id = R.id.homeSlot0;
            // Slot views are fetched as plain View. DrawScoreSlotBinding.bind then casts each one
            // to LinearLayout, so a slot with any other root type throws ClassCastException there.
            View homeSlot0View = ViewBindings.findChildViewById(rootView, id);
            if (homeSlot0View == null) {
                break missingId;
            }
            // A slot whose own text views are missing throws from inside DrawScoreSlotBinding.bind
            // with the inner id. For example, a homeSlot0 lacking mainScoreTextView reports
            // mainScoreTextView, not homeSlot0, and the slots after it are never checked.
            DrawScoreSlotBinding homeSlot0 = DrawScoreSlotBinding.bind(homeSlot0View);
            id = R.id.homeSlot1;
            View homeSlot1View = ViewBindings.findChildViewById(rootView, id);
            if (homeSlot1View == null) {
                break missingId;
            }
            DrawScoreSlotBinding homeSlot1 = DrawScoreSlotBinding.bind(homeSlot1View);
            id = R.id.homeSlot2;
            View homeSlot2View = ViewBindings.findChildViewById(rootView, id);
            if (homeSlot2View == null) {
                break missingId;
            }
            DrawScoreSlotBinding homeSlot2 = DrawScoreSlotBinding.bind(homeSlot2View);
            id = R.id.homeSlot3;
            View homeSlot3View = ViewBindings.findChildViewById(rootView, id);
            if (homeSlot3View == null) {
                break missingId;
            }
            DrawScoreSlotBinding homeSlot3 = DrawScoreSlotBinding.bind(homeSlot3View);
            id = R.id.homeSlot4;
            View homeSlot4View = ViewBindings.findChildViewById(rootView, id);
            if (homeSlot4View == null) {
                break missingId;
            }
            DrawScoreSlotBinding homeSlot4 = DrawScoreSlotBinding.bind(homeSlot4View);
            id = R.id.homeSlot5;
            View homeSlot5View = ViewBindings.findChildViewById(rootView, id);
            if (homeSlot5View == null) {
                break missingId;
            }
            DrawScoreSlotBinding homeSlot5 = DrawScoreSlotBinding.bind(homeSlot5View);
            id = R.id.homeSlot6;
            View homeSlot6View = ViewBindings.findChildViewById(rootView, id);
            if (homeSlot6View == null) {
                break missingId;
            }
            DrawScoreSlotBinding homeSlot6 = DrawScoreSlotBinding.bind(homeSlot6View);
            id = R.id.awaySlot0;
            View awaySlot0View = ViewBindings.findChildViewById(rootView, id);
            if (awaySlot0View == null) {
                break missingId;
            }
            DrawScoreSlotBinding awaySlot0 = DrawScoreSlotBinding.bind(awaySlot0View);
            id = R.id.awaySlot1;
            View awaySlot1View = ViewBindings.findChildViewById(rootView, id);
            if (awaySlot1View == null) {
                break missingId;
            }
            DrawScoreSlotBinding awaySlot1 = DrawScoreSlotBinding.bind(awaySlot1View);
            id = R.id.awaySlot2;
            View awaySlot2View = ViewBindings.findChildViewById(rootView, id);
            if (awaySlot2View == null) {
                break missingId;
            }
            DrawScoreSlotBinding awaySlot2 = DrawScoreSlotBinding.bind(awaySlot2View);
            id = R.id.awaySlot3;
            View awaySlot3View = ViewBindings.findChildViewById(rootView, id);
            if (awaySlot3View == null) {
                break missingId;
            }
            DrawScoreSlotBinding awaySlot3 = DrawScoreSlotBinding.bind(awaySlot3View);
            id = R.id.awaySlot4;
            View awaySlot4View = ViewBindings.findChildViewById(rootView, id);
            if (awaySlot4View == null) {
                break missingId;
            }
            DrawScoreSlotBinding awaySlot4 = DrawScoreSlotBinding.bind(awaySlot4View);
            id = R.id.awaySlot5;
            View awaySlot5View = ViewBindings.findChildViewById(rootView, id);
            if (awaySlot5View == null) {
                break missingId;
            }
            DrawScoreSlotBinding awaySlot5 = DrawScoreSlotBinding.bind(awaySlot5View);
            id = R.id.awaySlot6;
            View awaySlot6View = ViewBindings.findChildViewById(rootView, id);
            if (awaySlot6View == null) {
                break missingId;
            }
            DrawScoreSlotBinding awaySlot6 = DrawScoreSlotBinding.bind(awaySlot6View);
            // Reached only once all nineteen child lookups and the fourteen nested binds have
            // succeeded. The root itself must be a LinearLayout, or this cast throws.
            return new DrawTopBinding((LinearLayout) rootView, awayTeamName, homeTeamName, moveLeftTop, moveRightTopOne, moveRightTopTwo, homeSlot0, homeSlot1, homeSlot2, homeSlot3, homeSlot4, homeSlot5, homeSlot6, awaySlot0, awaySlot1, awaySlot2, awaySlot3, awaySlot4, awaySlot5, awaySlot6);
        }
        // The message uses the resource name, so a missing second right arrow ends it with
        // id/moveRightTopTwo rather than a bare number.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view held in rootView, typed as LinearLayout, so callers get the layout
        // type without casting.
        return rootView;
    }
}
