/*
 * Inflates a list screen and collects its views. bind inflates the layout under parent without
 * attaching it, looks up seven required children in order, and wraps the toolbar text view in a
 * MultiHolder. The inflated RelativeLayout becomes root, which getRoot returns. A missing child
 * stops the chain and throws with that child's resource name, and parent never receives the view
 * from here.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui3.MultiHolder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding implements ViewBinding {
    public final RelativeLayout root;
    public final LinearLayout layout;
    public final TextView firstText;
    public final TextView fourthText;
    public final RecyclerView list;
    public final MultiHolder toolbar;
    public final TextView secondText;
    public final TextView thirdText;
    public final SwipeRefreshLayout refreshLayout;

    public ListScreenBinding(RelativeLayout root, MultiHolder toolbar, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, LinearLayout layout, RecyclerView list, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.toolbar = toolbar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.layout = layout;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    public static ListScreenBinding bind(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters for the inflated view
        // and the caller decides when to add it.
        View view = inflater.inflate(2131558676, parent, false);
        // id tracks the lookup in progress so the error below can name the first missing view.
        int id = 2131362171;
        View toolbarView = ViewBindings.findChildViewById(view, 2131362171);
        if (toolbarView != null) {
            // The toolbar child is cast to TextView, so a view of another type there throws
            // ClassCastException rather than the missing-view error.
            TextView toolbarText = (TextView) toolbarView;
            // The same text view is passed as both view arguments of MultiHolder, together with
            // 25; the binding stores the holder, not the raw view.
            MultiHolder toolbar = new MultiHolder(25, toolbarText, toolbarText);
            id = 2131362576;
            TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131362576);
            if (firstText != null) {
                id = 2131362579;
                TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131362579);
                if (secondText != null) {
                    id = 2131362582;
                    TextView thirdText = (TextView) ViewBindings.findChildViewById(view, 2131362582);
                    if (thirdText != null) {
                        id = 2131362585;
                        TextView fourthText = (TextView) ViewBindings.findChildViewById(view, 2131362585);
                        if (fourthText != null) {
                            id = 2131362598;
                            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362598);
                            if (layout != null) {
                                id = 2131363156;
                                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, 2131363156);
                                if (list != null) {
                                    id = 2131363161;
                                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, 2131363161);
                                    if (refreshLayout != null) {
                                        // Reached only when all seven lookups succeed; the
                                        // inflated view is cast to RelativeLayout here.
                                        return new ListScreenBinding((RelativeLayout) view, toolbar, firstText, secondText, thirdText, fourthText, layout, list, refreshLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name comes from the inflated view's resources, for example the list's name
        // when every view before it was found.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
