/*
 * Binds one YouTube card. inflate builds youtube_item and calls bind, which finds the image and
 * three text views below the root in order. bind returns a binding over them, or throws naming the
 * first that is absent. Callers then set the four public views directly.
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
 * A YouTube video card: thumbnail, title, time since and channel. Layout youtube_item; MediaNewsRecyclerAdapter and MediaSocialRecyclerAdapter bind it.
 */
public final class YoutubeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView socialMedia;

    @NonNull
    public final TextView socialTitle;

    @NonNull
    public final TextView socialTimeAgo;

    @NonNull
    public final TextView socialAuthor;

    private YoutubeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView socialMedia, @NonNull TextView socialTitle, @NonNull TextView socialTimeAgo, @NonNull TextView socialAuthor) {
        this.rootView = rootView;
        this.socialMedia = socialMedia;
        this.socialTitle = socialTitle;
        this.socialTimeAgo = socialTimeAgo;
        this.socialAuthor = socialAuthor;
    }

    @NonNull
    public static YoutubeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps its layout params for the root.
        // Attaching happens only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.youtube_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoutubeItemBinding bind(@NonNull View rootView) {
        // The initial 0 never reaches getResourceName: the block assigns id before each lookup, so
        // every break leaves a real ID behind.
        int id = 0;
        missingId: {
            id = R.id.socialMedia;
            ImageView socialMedia = ViewBindings.findChildViewById(rootView, id);
            if (socialMedia == null) {
                break missingId;
            }
            id = R.id.socialTitle;
            TextView socialTitle = ViewBindings.findChildViewById(rootView, id);
            if (socialTitle == null) {
                break missingId;
            }
            id = R.id.socialTimeAgo;
            TextView socialTimeAgo = ViewBindings.findChildViewById(rootView, id);
            if (socialTimeAgo == null) {
                break missingId;
            }
            id = R.id.socialAuthor;
            TextView socialAuthor = ViewBindings.findChildViewById(rootView, id);
            if (socialAuthor == null) {
                break missingId;
            }
            // Reached only after all four lookups succeed; the cast requires youtube_item's root
            // to be a LinearLayout.
            return new YoutubeItemBinding((LinearLayout) rootView, socialMedia, socialTitle, socialTimeAgo, socialAuthor);
        }
        // For a card missing socialTimeAgo, id is R.id.socialTimeAgo here and the message ends
        // with that resource's full name.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
