/*
 * Bundles the login dialog's view references, with the password and phone number fields held as
 * nested bindings. There is no inflate or bind here: the caller must find every view and pass it
 * to the constructor, which only stores the references.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.rows.PasswordFieldBinding;
import app.views.ItemBetCardBinding;

/**
 * The login dialog (user_login_dialog), as UserLoginDialog.onCreateView binds it: forgotten
 * password, login button, sign-up row, and the password and phone number fields.
 */
public final class UserLoginDialogBinding implements ViewBinding {
    private final ScrollView rootView;
    public final TextView forgotPassword;
    public final TextView loginButton;
    public final LinearLayout signUpLayout;
    public final PasswordFieldBinding passwordField;
    /**
     * The phone number field is held as ItemBetCardBinding, so its inner views are reached through
     * that binding.
     */
    public final ItemBetCardBinding phoneNumberField;

    public UserLoginDialogBinding(ScrollView rootView, TextView forgotPassword, TextView loginButton,
            LinearLayout signUpLayout, PasswordFieldBinding passwordField, ItemBetCardBinding phoneNumberField) {
        this.rootView = rootView;
        this.forgotPassword = forgotPassword;
        this.loginButton = loginButton;
        this.signUpLayout = signUpLayout;
        this.passwordField = passwordField;
        this.phoneNumberField = phoneNumberField;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
