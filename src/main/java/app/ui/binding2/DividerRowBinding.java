/*
 * Binds a LinearLayout row to a single child view; the inflate factory builds the row from a
 * layout resource and refuses to return a binding without that child.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DividerRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final View separatorView;
    
    public DividerRowBinding(LinearLayout root, View separatorView) {
        this.root = root;
        this.separatorView = separatorView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The scorecard's header row (layout 2131558502 with the avatar column 2131361920, as the
     * batsmen list binds it), for the bowler and wicket lists.
     */
    public static DividerRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the returned view is the row itself, which the LinearLayout cast
        // in the return relies on; attaching happens through addView when requested.
        View view = inflater.inflate(2131558502, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        View avatar = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361920);
        // With attachToParent true the row has already been added to parent when this throws.
        if (avatar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131361920));
        }
        return new DividerRowBinding((LinearLayout) view, avatar);
    }
}
