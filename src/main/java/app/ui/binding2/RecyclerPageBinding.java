/*
 * Inflates a fixed layout holding a RecyclerView and a header TextView, and returns a binding only
 * when both are present. The list is looked up first, then the header, and the first null decides
 * which id the exception names.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerPageBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerList;
    public final TextView headerText;
    
    public RecyclerPageBinding(LinearLayout root, RecyclerView recyclerList, TextView headerText) {
        this.root = root;
        this.recyclerList = recyclerList;
        this.headerText = headerText;
    }
    
    public static RecyclerPageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The same variable first carries the layout id and then, on failure, the missing view id
        // reported in the message.
        int notFound = 2131558628;
        // Inflated detached, so the returned view is the layout's own root, and the caller has to
        // add it to parent.
        View rootView = inflater.inflate(notFound, parent, false);
        final RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363156);
        if (recyclerList != null) {
            final TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, 2131363498);
            if (headerText != null) {
                return new RecyclerPageBinding((LinearLayout) rootView, recyclerList, headerText);
            } else {
                notFound = 2131363498;
            }
        } else {
            notFound = 2131363156;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(notFound)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
