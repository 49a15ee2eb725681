/*
 * Inflates a screen whose LinearLayout root holds text views, row layouts, a RecyclerView, a
 * divider and an image. inflate looks up eleven children in a fixed order and keeps ten of them in
 * fields. Any lookup that returns null drops to the throw at the end. The root itself becomes
 * row1, so getRoot returns row1.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Screen with text views, rows, an image and a RecyclerView. */
public final class ScreenListBinding implements ViewBinding {
    /**
     * row1 is the root layout that was passed in, not a child found by id; only rows 2 to 5 come
     * from lookups.
     */
    public final LinearLayout row1, row2, row3, row4, row5;
    public final TextView text1, text2, text3, text4, text5;
    public final RecyclerView recycler;
    /**
     * The divider is typed as a plain View because it is never cast to a subclass.
     */
    public final View divider;
    public final ImageView image;

    /**
     * The parameter order matches the lookup order in inflate rather than the field grouping, so
     * the first parameter, named root, fills row1.
     */
    public ScreenListBinding(LinearLayout root, TextView text1, LinearLayout row2,
                             TextView text2, LinearLayout row3, RecyclerView recycler,
                             TextView text3, LinearLayout row4, View divider,
                             TextView text4, ImageView image, LinearLayout row5,
                             TextView text5) {
        // The root is stored as row1; no other field holds it.
        this.row1=root; this.text1=text1; this.row2=row2; this.text2=text2; this.row3=row3; this.recycler=recycler;
        this.text3=text3; this.row4=row4; this.divider=divider; this.text4=text4; this.image=image; this.row5=row5; this.text5=text5;
    }

    /**
     * Each level assigns id before its lookup, so when the chain falls through, id is the id of
     * the first absent view. For example, if the RecyclerView is missing, id holds the value
     * assigned just before that lookup, and the views after it are never looked up.
     */
    public static ScreenListBinding inflate(LayoutInflater inflater, ViewGroup panel) {
        View view = inflater.inflate(2131558459, panel, false);
        // id of the view being looked up, reported if it is missing
        int id = 2131362265;
        TextView text1 = (TextView) ViewBindings.findChildViewById(view, 2131362265);
        if (text1 != null) {
            id = 2131362310;
            LinearLayout row2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362310);
            if (row2 != null) {
                id = 2131362664;
                TextView text2 = (TextView) ViewBindings.findChildViewById(view, 2131362664);
                if (text2 != null) {
                    id = 2131362665;
                    LinearLayout row3 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362665);
                    if (row3 != null) {
                        id = 2131363156;
                        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, 2131363156);
                        if (recycler != null) {
                            id = 2131363162;
                            TextView text3 = (TextView) ViewBindings.findChildViewById(view, 2131363162);
                            if (text3 != null) {
                                id = 2131363163;
                                LinearLayout row4 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363163);
                                if (row4 != null) {
                                    id = 2131363164;
                                    // This result is kept without a cast, to match the View field.
                                    View divider = ViewBindings.findChildViewById(view, 2131363164);
                                    if (divider != null) {
                                        // required but not kept in a field
                                        id = 2131363284;
                                        if ((TextView) ViewBindings.findChildViewById(view, 2131363284) != null) {
                                            id = 2131363659;
                                            TextView text4 = (TextView) ViewBindings.findChildViewById(view, 2131363659);
                                            if (text4 != null) {
                                                id = 2131363662;
                                                ImageView image = (ImageView) ViewBindings.findChildViewById(view, 2131363662);
                                                if (image != null) {
                                                    id = 2131363689;
                                                    LinearLayout row5 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363689);
                                                    if (row5 != null) {
                                                        id = 2131363690;
                                                        TextView text5 = (TextView) ViewBindings.findChildViewById(view, 2131363690);
                                                        if (text5 != null) {
                                                            // The inflated root must be a LinearLayout, or this
                                                            // cast throws ClassCastException.
                                                            return new ScreenListBinding((LinearLayout) view, text1, row2, text2,
                                                                    row3, recycler, text3, row4, divider, text4, image,
                                                                    row5, text5);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName maps the saved id to its
        // resource name, and it throws Resources.NotFoundException if the id is unknown.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return row1;
    }
}
