package app.ui.binding2;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** Icon and web view. */
public final class WebViewBinding implements ViewBinding {
    private final LinearLayout panel;
public final ImageView image; public final WebView webView;
/**
 * The panel is the root; the icon and web view are kept beside it.
 */
public WebViewBinding(LinearLayout panel, ImageView image, WebView webView) {
        this.panel = panel;
this.image=image; this.webView=webView;
}

    @Override
    public LinearLayout getRoot() {
        return panel;
    }
}
