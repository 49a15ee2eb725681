/*
 * Binds an existing RelativeLayout that holds a TextView, wrapped in a MultiHolder, and a nested
 * ChildStatsTabsBinding. bindTextFooter finds both children and returns the binding, or throws a
 * NullPointerException naming the missing ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import app.ui3.MultiHolder;

import androidx.viewbinding.ViewBindings;

import stats.ChildStatsTabsBinding;

public final class TextFooterBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MultiHolder holder;

    @NonNull
    public final ChildStatsTabsBinding tabsBinding;

    public TextFooterBinding(@NonNull RelativeLayout relativeLayout,
            @NonNull MultiHolder multiHolder, @NonNull ChildStatsTabsBinding childStatsTabsBinding) {
        this.rootView = relativeLayout;
        this.holder = multiHolder;
        this.tabsBinding = childStatsTabsBinding;
    }

    @NonNull
    public static TextFooterBinding bindTextFooter(@NonNull View view) {
        String resourceName;
        int i = 2131362171;
        View v = ViewBindings.findChildViewById(view, 2131362171);
        if (v != null) {
            TextView textView = (TextView) v;
            // The same TextView fills both of MultiHolder's view arguments. The cast above throws
            // ClassCastException if the view is not a TextView.
            final MultiHolder holder = new MultiHolder(25, textView, textView);
            View v2 = ViewBindings.findChildViewById(view, 2131362192);
            if (v2 != null) {
                // Java evaluates arguments left to right, so the root is cast to RelativeLayout
                // before ChildStatsTabsBinding.bind runs.
                return new TextFooterBinding((RelativeLayout) view, holder, ChildStatsTabsBinding.bind(v2));
            }
            i = 2131362192;
        }
        // i is 2131362171 when the text view is missing and 2131362192 when the tabs view is
        // missing.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
