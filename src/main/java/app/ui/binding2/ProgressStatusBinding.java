/*
 * Binds an existing LinearLayout holding two ProgressBars and three TextViews. bindProgressStatus
 * looks up the five children in a fixed order and either returns a binding of all of them or
 * throws a NullPointerException naming the first one missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ProgressStatusBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final ProgressBar progressBar2;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    public ProgressStatusBinding(@NonNull LinearLayout linearLayout1,
            @NonNull ProgressBar progressBar1, @NonNull TextView textView1,
            @NonNull ProgressBar progressBar2, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout1;
        this.progressBar1 = progressBar1;
        this.textView1 = textView1;
        this.progressBar2 = progressBar2;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @NonNull
    public static ProgressStatusBinding bindProgressStatus(@NonNull View view) {
        String resourceName;
        // i starts at the first ID, which covers a failure of that very first lookup. Every later
        // failure branch overwrites it with the ID that was just missed.
        int i = 2131361954;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131361954);
        if (progressBar != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131361968);
            if (textView != null) {
                ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, 2131362516);
                if (progressBar2 != null) {
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362530);
                    if (textView2 != null) {
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363498);
                        if (textView3 != null) {
                            // The root is cast to LinearLayout only after every child is found, so
                            // a wrong root type shows up as ClassCastException, not as the
                            // missing-view message.
                            return new ProgressStatusBinding((LinearLayout) view, progressBar, textView, progressBar2, textView2, textView3);
                        }
                        i = 2131363498;
                    } else {
                        i = 2131362530;
                    }
                } else {
                    // A missing view at 2131362516 skips the two deeper lookups and leaves i as
                    // 2131362516, so the message names that resource.
                    i = 2131362516;
                }
            } else {
                i = 2131361968;
            }
        }
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
