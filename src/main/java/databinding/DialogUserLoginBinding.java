package databinding;

import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import app.views.ItemBetCardBinding;
import androidx.viewbinding.ViewBinding;
import app.rows.PasswordFieldBinding;

/**
 * The login dialog: phone and password rows, login, sign up and forgotten password.
 */
public final class DialogUserLoginBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final TextView forgotPasswordButton;

    @NonNull
    public final TextView loginButton;

    @NonNull
    public final TextView signUpButton;

    @NonNull
    public final PasswordFieldBinding passwordRow;

    @NonNull
    public final ItemBetCardBinding phoneRow;

    public DialogUserLoginBinding(@NonNull ScrollView rootView, @NonNull TextView forgotPasswordButton, @NonNull TextView loginButton, @NonNull TextView signUpButton, @NonNull PasswordFieldBinding passwordRow, @NonNull ItemBetCardBinding phoneRow) {
        this.rootView = rootView;
        this.forgotPasswordButton = forgotPasswordButton;
        this.loginButton = loginButton;
        this.signUpButton = signUpButton;
        this.passwordRow = passwordRow;
        this.phoneRow = phoneRow;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
