package app.ui.binding2;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The predictor game screen (fragment_predictor_game), as PredictorGameFragment binds it: the
 * loader container, the toolbar, the no-internet card with its text, and the game's web view.
 */
public final class FragmentPredictorGameBinding implements ViewBinding {
    private final LinearLayout root;
    public final LinearLayout loaderContainer;
    public final PlayerControlsBinding playerBinding;
    public final CardView noInternet;
    public final TextView tvWrite;
    public final WebView webviw;

    public FragmentPredictorGameBinding(LinearLayout root, LinearLayout loaderContainer,
            PlayerControlsBinding playerBinding, CardView noInternet, TextView tvWrite, WebView webviw) {
        this.root = root;
        this.loaderContainer = loaderContainer;
        this.playerBinding = playerBinding;
        this.noInternet = noInternet;
        this.tvWrite = tvWrite;
        this.webviw = webviw;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
