package app.ui.binding2;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Icon and web view. */
public final class WebViewBinding implements i2.a_2 {
public final ImageView image; public final WebView webView;
/**
 * The panel is not kept; only the icon and web view are.
 */
public WebViewBinding(LinearLayout panel, ImageView image, WebView webView) {
this.image=image; this.webView=webView;
}
}
