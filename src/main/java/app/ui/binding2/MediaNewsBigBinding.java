/*
 * Ties the large news card's layout to its image, title, time and source views and checks that
 * each one exists. inflate builds the card and passes its root on to bind. bind collects the
 * children in order and returns a binding only when all four are present; otherwise it throws a
 * NullPointerException naming the first absent id.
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
 * The large news card at the top of a news list: image, title, time since and source. Layout media_news_big; MediaNewsRecyclerAdapter and MediaSocialRecyclerAdapter bind it.
 */
public final class MediaNewsBigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView newsImage;

    @NonNull
    public final TextView newsTitle;

    @NonNull
    public final TextView newsTimeAgo;

    @NonNull
    public final TextView newsSource;

    private MediaNewsBigBinding(@NonNull LinearLayout rootView, @NonNull ImageView newsImage, @NonNull TextView newsTitle, @NonNull TextView newsTimeAgo, @NonNull TextView newsSource) {
        this.rootView = rootView;
        this.newsImage = newsImage;
        this.newsTitle = newsTitle;
        this.newsTimeAgo = newsTimeAgo;
        this.newsSource = newsSource;
    }

    @NonNull
    public static MediaNewsBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false so that inflate returns the card's own root, which bind then
        // casts; with true it would return the parent. Passing parent still supplies the root's
        // layout params.
        View root = inflater.inflate(R.layout.media_news_big, parent, false);
        // A true flag with a null parent fails here, on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaNewsBigBinding bind(@NonNull View rootView) {
        // The start value 0 is never used: id is set before each lookup, so at a break it names
        // the view that failed.
        int id = 0;
        missingId: {
            id = R.id.newsImage;
            ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
            if (newsImage == null) {
                break missingId;
            }
            id = R.id.newsTitle;
            TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
            if (newsTitle == null) {
                break missingId;
            }
            id = R.id.newsTimeAgo;
            TextView newsTimeAgo = ViewBindings.findChildViewById(rootView, id);
            if (newsTimeAgo == null) {
                break missingId;
            }
            id = R.id.newsSource;
            TextView newsSource = ViewBindings.findChildViewById(rootView, id);
            if (newsSource == null) {
                break missingId;
            }
            // Needs a LinearLayout root; any other root type throws ClassCastException.
            return new MediaNewsBigBinding((LinearLayout) rootView, newsImage, newsTitle, newsTimeAgo, newsSource);
        }
        // Reached only through a break. For example, if newsTitle is absent, id still holds
        // R.id.newsTitle and the message names it.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
