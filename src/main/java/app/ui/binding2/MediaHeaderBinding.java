/*
 * Finds and keeps the four child views of the media header layout and fails early, with the
 * missing view's resource name, if the layout lacks one. inflate creates the layout and hands its
 * root to bind, which looks the children up in a fixed order. Because the constructor is private,
 * every instance comes from a successful bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltanix.bw.R;

/**
 * The app bar of a media detail dialog (ExpandableRowBinding, MediaDetailObjectDialogFragment):
 * close and share buttons, the title and the author line.
 */
public final class MediaHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView appBarClose;

    @NonNull
    public final ImageView appBarShare;

    @NonNull
    public final TextView appBarTitle;

    @NonNull
    public final TextView appBarVaults;

    private MediaHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView appBarClose, @NonNull ImageView appBarShare, @NonNull TextView appBarTitle, @NonNull TextView appBarVaults) {
        this.rootView = rootView;
        this.appBarClose = appBarClose;
        this.appBarShare = appBarShare;
        this.appBarTitle = appBarTitle;
        this.appBarVaults = appBarVaults;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attaching, because inflate with true returns the
        // parent instead of the layout's root, and bind needs the root itself. The parent is still
        // passed so the root gets its layout params from it.
        View root = inflater.inflate(R.layout.media_header, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the view that was not
        // found. The search stops at the first gap, in the order close, share, title, vaults.
        missingId: {
            id = R.id.appBarClose;
            ImageView appBarClose = ViewBindings.findChildViewById(rootView, id);
            if (appBarClose == null) {
                break missingId;
            }
            id = R.id.appBarShare;
            ImageView appBarShare = ViewBindings.findChildViewById(rootView, id);
            if (appBarShare == null) {
                break missingId;
            }
            id = R.id.appBarTitle;
            TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (appBarTitle == null) {
                break missingId;
            }
            id = R.id.appBarVaults;
            TextView appBarVaults = ViewBindings.findChildViewById(rootView, id);
            if (appBarVaults == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new MediaHeaderBinding((LinearLayout) rootView, appBarClose, appBarShare, appBarTitle, appBarVaults);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
