package app.ui.binding2;

import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** Layout with a header, a Facebook login item and a footer. */
public final class LoginFormBinding implements ViewBinding {
    private final LinearLayout root;
public final TextFooterBinding header;
public final RecyclerHolder loginButton;
public final PlayerControlsBinding footer;

/**
 * The header, login item and footer are kept as fields beside the root layout.
 */
public LoginFormBinding(LinearLayout root, TextFooterBinding header,
RecyclerHolder loginButton, PlayerControlsBinding footer) {
        this.root = root;
this.header=header; this.loginButton=loginButton; this.footer=footer;
}

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
