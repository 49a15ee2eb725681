package app.ui.components;

import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The main screen's ad banner (drawer_banner): its root and the WebView that shows the ad.
 */
public final class BannerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout bannerRootView;
    @NonNull
    public final WebView bannerWebView;

    public BannerBinding(@NonNull RelativeLayout bannerRootView, @NonNull WebView bannerWebView) {
        this.bannerRootView = bannerRootView;
        this.bannerWebView = bannerWebView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return bannerRootView;
    }
}
