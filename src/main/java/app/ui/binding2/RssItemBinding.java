/*
 * Binds an RSS card's layout to its five views: the image, three texts and the share icon. inflate
 * builds the layout unattached and hands the root to bind. bind fetches the children in a fixed
 * order and returns a binding only when each one is found; otherwise a NullPointerException
 * carries the resource name of the first missing id.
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
 * An RSS item card: image, title, text, time since and the share button. Layout rss_item; MediaNewsRecyclerAdapter and MediaSocialRecyclerAdapter bind it.
 */
public final class RssItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView socialMedia;

    @NonNull
    public final TextView socialTitle;

    @NonNull
    public final TextView socialText;

    @NonNull
    public final TextView socialTimeAgo;

    /**
     * socialMedia and socialLink are both ImageViews, so only the constructor's order, media first
     * and link last, keeps them apart.
     */
    @NonNull
    public final ImageView socialLink;

    private RssItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView socialMedia, @NonNull TextView socialTitle, @NonNull TextView socialText, @NonNull TextView socialTimeAgo, @NonNull ImageView socialLink) {
        this.rootView = rootView;
        this.socialMedia = socialMedia;
        this.socialTitle = socialTitle;
        this.socialText = socialText;
        this.socialTimeAgo = socialTimeAgo;
        this.socialLink = socialLink;
    }

    @NonNull
    public static RssItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate's return value as the card root that bind casts; the parent argument
        // still provides layout params.
        View root = inflater.inflate(R.layout.rss_item, parent, false);
        // attachToParent true with a null parent throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RssItemBinding bind(@NonNull View rootView) {
        // The 0 is overwritten before any break, so the error path never sees it.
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
            id = R.id.socialText;
            TextView socialText = ViewBindings.findChildViewById(rootView, id);
            if (socialText == null) {
                break missingId;
            }
            id = R.id.socialTimeAgo;
            TextView socialTimeAgo = ViewBindings.findChildViewById(rootView, id);
            if (socialTimeAgo == null) {
                break missingId;
            }
            // Checked last, so when both socialTitle and socialLink are absent the message names
            // socialTitle.
            id = R.id.socialLink;
            ImageView socialLink = ViewBindings.findChildViewById(rootView, id);
            if (socialLink == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast to succeed.
            return new RssItemBinding((LinearLayout) rootView, socialMedia, socialTitle, socialText, socialTimeAgo, socialLink);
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
