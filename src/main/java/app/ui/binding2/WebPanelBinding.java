package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebPanelBinding implements ViewBinding {
    public final RelativeLayout root;
    public final PlayerControlsBinding emptyState;
    public final WebView webView;
    
    public WebPanelBinding(RelativeLayout root, PlayerControlsBinding emptyState, WebView webView) {
        this.root = root;
        this.emptyState = emptyState;
        this.webView = webView;
    }
    
    /**
     * Inflates detached from parent. The empty-state include is bound before the WebView is
     * checked, so PlayerControlsBinding.bind runs even when the WebView turns out to be missing.
     */
    public static WebPanelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int notFound = 2131558698;
        View rootView = inflater.inflate(notFound, parent, false);
        final View emptyStateView = ViewBindings.findChildViewById(rootView, 2131362200);
        if (emptyStateView != null) {
            // Only the include's root is checked for null here; its children are left to
            // PlayerControlsBinding.bind.
            final PlayerControlsBinding emptyState = PlayerControlsBinding.bind(emptyStateView);
            final WebView webView = (WebView) ViewBindings.findChildViewById(rootView, 2131363717);
            if (webView != null) {
                return new WebPanelBinding((RelativeLayout) rootView, emptyState, webView);
            } else {
                notFound = 2131363717;
            }
        } else {
            notFound = 2131362200;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(notFound)));
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
