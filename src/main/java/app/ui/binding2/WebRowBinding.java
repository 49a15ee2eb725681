package app.ui.binding2;

import android.webkit.WebView;
import android.widget.LinearLayout;

import i2.a_2;

public final class WebRowBinding implements a_2 {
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
