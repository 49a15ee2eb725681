/*
 * Holds the views of the drawer's account block as final fields, each set once by the constructor
 * from views the caller has already found. getRoot hands back the outer layout, so the binding
 * itself does no lookup or visibility switching.
 */
package includes;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The drawer's account block (drawer_account): login and register buttons while signed out; the
 * user's name, avatar, profile and account rows while signed in.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView loginButton;
    @NonNull
    public final TextView registerButton;
    @NonNull
    public final LinearLayout accountLayout;
    @NonNull
    public final TextView userName;
    @NonNull
    public final LinearLayout profileLayout;
    @NonNull
    public final LinearLayout userLayout;
    @NonNull
    public final ImageView userImage;

    /**
     * Arguments come in the same order as the fields; swapping two of one type, such as the
     * TextViews or LinearLayouts, still compiles but binds the wrong view.
     */
    public IncludedLayoutBinding(@NonNull LinearLayout root, @NonNull TextView loginButton, @NonNull TextView registerButton,
            @NonNull LinearLayout accountLayout, @NonNull TextView userName, @NonNull LinearLayout profileLayout,
            @NonNull LinearLayout userLayout, @NonNull ImageView userImage) {
        this.root = root;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.accountLayout = accountLayout;
        this.userName = userName;
        this.profileLayout = profileLayout;
        this.userLayout = userLayout;
        this.userImage = userImage;
    }

    /**
     * Returns the view passed as root, typed as LinearLayout rather than plain View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
