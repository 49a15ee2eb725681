/*
 * Holds one sport row's views, built either by inflate, which creates the channel_item layout and
 * binds it, or by bind on an existing view. bind needs three children and fails on the first one
 * missing. getRoot returns the root.
 */
package channelbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.taltanix.bw.R;
import androidx.viewbinding.ViewBinding;

/**
 * One sport of the TV channels list: its header with the expand arrow and the list of its
 * stages under it.
 */
public final class ChannelItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public ChannelItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon, @NonNull LinearLayout headerLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still uses parent to build the root's layout params.
        // Attaching is done by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.channel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is bound after it is attached, so if a child is missing, the exception comes
        // with the row already added to parent.
        return bind(root);
    }

    @NonNull
    public static ChannelItemBinding bind(@NonNull View rootView) {
        int id = 0;
        missingId: {
            // Lookups run in the order arrowIcon, headerLayout, recyclerView, and the first one
            // absent is the one named in the error.
            id = R.id.arrowIcon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new ChannelItemBinding((LinearLayout) rootView, arrowIcon, headerLayout, recyclerView);
        }
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
