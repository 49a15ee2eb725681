/*
 * Inflates a fixed layout with an ImageView and a WebView under a RelativeLayout, and returns the
 * binding only when both children exist. The image is looked up first, then the web view, and the
 * first miss fixes the id named in the NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebPageBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView imageView;
    public final WebView webView;
    
    public WebPageBinding(RelativeLayout root, ImageView imageView, WebView webView) {
        this.root = root;
        this.imageView = imageView;
        this.webView = webView;
    }
    
    public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int notFound = 2131558623;
        // Inflated detached from parent, so the caller has to attach the returned root itself.
        View rootView = inflater.inflate(notFound, parent, false);
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362126);
        if (imageView != null) {
            final WebView webView = (WebView) ViewBindings.findChildViewById(rootView, 2131363717);
            if (webView != null) {
                return new WebPageBinding((RelativeLayout) rootView, imageView, webView);
            } else {
                notFound = 2131363717;
            }
        } else {
            notFound = 2131362126;
        }
        // For example, a layout lacking only the WebView id passes the image lookup, sets notFound
        // to 2131363717 and throws with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(notFound)));
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
