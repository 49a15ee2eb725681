/*
 * Inflates a layout rooted in a RelativeLayout that holds a PlayerControlsBinding sub-layout and a
 * WebView. inflateWebPage binds the sub-layout through PlayerControlsBinding.bind, then finds the
 * WebView, and throws a NullPointerException naming the first missing ID. The resulting
 * PlayerControlsBinding is stored under both header and toolbar.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class WebPageBinding2 implements ViewBinding {
    @NonNull
    public final PlayerControlsBinding header;

    /** The same toolbar as header, under the name the menu web pages read. */
    @NonNull
    public final PlayerControlsBinding toolbar;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final WebView webView;

    public WebPageBinding2(@NonNull RelativeLayout relativeLayout,
            @NonNull PlayerControlsBinding playerControlsBinding, @NonNull WebView webView1) {
        this.rootView = relativeLayout;
        this.header = playerControlsBinding;
        this.toolbar = playerControlsBinding;
        this.webView = webView1;
    }

    @NonNull
    public static WebPageBinding2 inflateWebPage(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        String resourceName;
        // Inflated with attachToParent false, so the caller attaches the returned root. viewGroup
        // may be null.
        View view = layoutInflater.inflate(2131558664, viewGroup, false);
        int i = 2131362200;
        View headerView = ViewBindings.findChildViewById(view, 2131362200);
        if (headerView != null) {
            // PlayerControlsBinding.bind throws its own exception naming an inner ID, so a broken header
            // is reported before the WebView is checked.
            final PlayerControlsBinding playerControlsBinding = PlayerControlsBinding.bind(headerView);
            WebView webView = (WebView) ViewBindings.findChildViewById(view, 2131363717);
            if (webView != null) {
                // The root is cast to RelativeLayout only here, after both lookups have succeeded.
                return new WebPageBinding2((RelativeLayout) view, playerControlsBinding, webView);
            }
            i = 2131363717;
        }
        // i is 2131362200 when the header view is absent and 2131363717 when the WebView is
        // absent. Failures inside the header are raised by bind instead.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
