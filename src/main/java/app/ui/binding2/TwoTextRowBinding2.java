/*
 * Binds a LinearLayout row of two TextViews, either from views the caller passes in or through
 * bind. bind finds both views by their named resource IDs and fails with a NullPointerException
 * naming the first one missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TwoTextRowBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    public TwoTextRowBinding2(@NonNull LinearLayout linearLayout1,
            @NonNull TextView textView1, @NonNull TextView textView2) {
        this.rootView = linearLayout1;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Binds a two_text_row (the ball-by-ball over summary: over title and runs / wickets). */
    @NonNull
    public static TwoTextRowBinding2 bind(@NonNull View view) {
        // id is updated before each lookup, so when the chain stops it still names the view that
        // was not found.
        int id = com.taltanix.bw.R.id.md_tt_text1;
        // findChildViewById is generic, so the result is assigned as a TextView with no written
        // cast. A view of another type at this ID still fails with ClassCastException on
        // assignment.
        TextView textView1 = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (textView1 != null) {
            id = com.taltanix.bw.R.id.md_tt_text2;
            TextView textView2 = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                return new TwoTextRowBinding2((LinearLayout) view, textView1, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
