/*
 * Inflates a RelativeLayout that holds a header text view and an included footer layout. The
 * header text is wrapped in a MultiHolder, and the footer subtree is bound through
 * ChildStatsTabsBinding.bind. If either view is absent, the method throws, naming the missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import stats.ChildStatsTabsBinding;
import app.ui3.MultiHolder;

public final class RelativeHeaderBinding implements ViewBinding {
    public final MultiHolder headerText;
    public final ChildStatsTabsBinding footer;
    public final RelativeLayout root;

    public RelativeHeaderBinding(
            RelativeLayout root,
            MultiHolder headerText,
            ChildStatsTabsBinding footer) {
        this.root = root;
        this.headerText = headerText;
        this.footer = footer;
    }

    public static RelativeHeaderBinding inflate(LayoutInflater inflater, ViewGroup panel) {
        View view = inflater.inflate(2131558713, panel, false);
        // id of the view being looked up, reported if it is missing
        int id = 2131362171;
        // The header is looked up as a plain View and is cast to TextView only after the null
        // check.
        View headerView = ViewBindings.findChildViewById(view, 2131362171);
        if (headerView != null) {
            TextView headerText = (TextView) headerView;
            // The same TextView is passed as both the second and the third MultiHolder argument.
            MultiHolder headerHolder = new MultiHolder(25, headerText, headerText);

            // id still holds the header id during this lookup; it is changed to the footer id only
            // at the line below, once the footer is known to be absent.
            View footerView = ViewBindings.findChildViewById(view, 2131362192);
            if (footerView != null) {
                // The footer is not kept as a view; it is turned into its own binding, so its
                // children are reached through that object.
                ChildStatsTabsBinding footer = ChildStatsTabsBinding.bind(footerView);
                return new RelativeHeaderBinding(
                        (RelativeLayout) view,
                        headerHolder,
                        footer);
            }
            // This line runs only when the footer lookup failed, so the error names the footer
            // rather than the header.
            id = 2131362192;
        }
        // If the header itself was missing, id still has its first value and the message names the
        // header.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
