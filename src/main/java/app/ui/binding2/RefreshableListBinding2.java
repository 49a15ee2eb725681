/*
 * Inflates and binds a layout rooted in a RelativeLayout that holds a LinearLayout, a
 * RecyclerView, a SwipeRefreshLayout and three TextViews, one of them wrapped in a MultiHolder.
 * inflateRefreshableList inflates without attaching, then checks six child IDs in turn. The first
 * missing one aborts with a NullPointerException naming it; otherwise all six are passed to the
 * constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import app.ui3.MultiHolder;

import androidx.viewbinding.ViewBindings;

public final class RefreshableListBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final MultiHolder holder;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView textView2;

    /**
     * The MultiHolder arrives as textBinding but is stored as holder. The positional TextViews
     * shift by one, so the view found at 2131362862 becomes textView1 and the one at 2131363342
     * becomes textView2.
     */
    public RefreshableListBinding2(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout1,
            @NonNull MultiHolder textBinding, @NonNull TextView textView1,
            @NonNull RecyclerView recyclerView1, @NonNull SwipeRefreshLayout swipeRefreshLayout1,
            @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.linearLayout = linearLayout1;
        this.holder = textBinding;
        this.textView1 = textView1;
        this.recyclerView = recyclerView1;
        this.swipeRefreshLayout = swipeRefreshLayout1;
        this.textView2 = textView2;
    }

    @NonNull
    public static RefreshableListBinding2 inflateRefreshableList(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        String resourceName;
        // Passing viewGroup with attachToParent false lets a non-null parent supply layout
        // parameters and leaves adding the view to the caller. A null viewGroup is allowed.
        View view = layoutInflater.inflate(2131558666, viewGroup, false);
        int i = 2131362074;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362074);
        if (linearLayout != null) {
            View v = ViewBindings.findChildViewById(view, 2131362171);
            if (v != null) {
                TextView textView = (TextView) v;
                // The same TextView is passed twice to MultiHolder. The cast above throws
                // ClassCastException if the view at that ID is not a TextView.
                final MultiHolder holder = new MultiHolder(25, textView, textView);
                i = 2131362862;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362862);
                if (textView2 != null) {
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363156);
                    if (recyclerView != null) {
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, 2131363161);
                        if (swipeRefreshLayout != null) {
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363342);
                            if (textView3 != null) {
                                return new RefreshableListBinding2((RelativeLayout) view, linearLayout, holder, textView2, recyclerView, swipeRefreshLayout, textView3);
                            }
                            i = 2131363342;
                        } else {
                            i = 2131363161;
                        }
                    } else {
                        i = 2131363156;
                    }
                } else {
                    i = 2131362862;
                }
            } else {
                i = 2131362171;
            }
        }
        // Reached on any missing view, with i holding the ID whose lookup failed. For example, i
        // is 2131363161 when the SwipeRefreshLayout is absent, and getResourceName turns it into
        // the name used in the message.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
