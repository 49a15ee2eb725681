/*
 * Pairs a nested MediaHeaderBinding with a WebView under a LinearLayout row. No inflate or bind is
 * defined here, so the views arrive from the caller, and getRoot returns the private rootView.
 */
package app.ui.binding2;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class WebRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MediaHeaderBinding includedRow;
    public final WebView webView;
    
    /**
     * Pairs an included MediaHeaderBinding with a WebView; neither argument is checked for null.
     */
    public WebRowBinding(LinearLayout rootView, MediaHeaderBinding includedRow, WebView webView) {
        this.rootView = rootView;
        this.includedRow = includedRow;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
