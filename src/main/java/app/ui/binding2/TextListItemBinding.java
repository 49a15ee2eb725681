/*
 * Inflates a layout rooted in a RelativeLayout that holds one TextView, wrapped in a MultiHolder,
 * and a nested ChildStatsTabsBinding, then binds those two children. inflateTextListItem throws a
 * NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import app.ui3.MultiHolder;

import androidx.viewbinding.ViewBindings;

import stats.ChildStatsTabsBinding;

public final class TextListItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MultiHolder holder;

    @NonNull
    public final ChildStatsTabsBinding tabsBinding;

    public TextListItemBinding(@NonNull RelativeLayout relativeLayout,
            @NonNull MultiHolder multiHolder, @NonNull ChildStatsTabsBinding childStatsTabsBinding) {
        this.rootView = relativeLayout;
        this.holder = multiHolder;
        this.tabsBinding = childStatsTabsBinding;
    }

    @NonNull
    public static TextListItemBinding inflateTextListItem(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        String resourceName;
        // Inflated without attaching to viewGroup, which may be null, so the caller adds the
        // returned root where it needs it.
        View view = layoutInflater.inflate(2131558722, viewGroup, false);
        int i = 2131362171;
        View v = ViewBindings.findChildViewById(view, 2131362171);
        if (v != null) {
            TextView textView = (TextView) v;
            // Both view arguments of the MultiHolder are the same TextView. A non-TextView at this
            // ID makes the cast above throw ClassCastException.
            final MultiHolder holder = new MultiHolder(25, textView, textView);
            View v2 = ViewBindings.findChildViewById(view, 2131362192);
            if (v2 != null) {
                final ChildStatsTabsBinding tabsBinding = ChildStatsTabsBinding.bind(v2);
                return new TextListItemBinding((RelativeLayout) view, holder, tabsBinding);
            }
            i = 2131362192;
        }
        // i holds 2131362171 if the text lookup failed or 2131362192 if the tabs lookup failed,
        // and getResourceName turns it into the readable name used in the message.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
