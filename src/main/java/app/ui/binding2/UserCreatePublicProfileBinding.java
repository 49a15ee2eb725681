/*
 * Holds typed references to the profile dialog's views, with the alias field wrapped in its own
 * binding. inflate creates user_create_public_profile detached, optionally adds it to the parent,
 * and passes the root to bind. bind finds the six children in order and binds the alias field as
 * soon as it is found. It then either returns the binding or throws naming the first child that is
 * absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltanix.bw.R;

/**
 * The create-public-profile dialog (user_create_public_profile): the avatar with its fallback
 * badge, the alias field (a {@link FormLayoutBinding}), the age checkbox, the terms text and the
 * submit button.
 */
public final class UserCreatePublicProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final ImageView avatarFallbackView;

    /**
     * A nested binding, so the alias field's inner views are reached through it rather than
     * through fields here.
     */
    @NonNull
    public final FormLayoutBinding aliasFieldBinding;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView termsText;

    @NonNull
    public final TextView submitButton;

    public UserCreatePublicProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarView,
            @NonNull ImageView avatarFallbackView, @NonNull FormLayoutBinding aliasFieldBinding,
            @NonNull CheckBox checkBox, @NonNull TextView termsText, @NonNull TextView submitButton) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.avatarFallbackView = avatarFallbackView;
        this.aliasFieldBinding = aliasFieldBinding;
        this.checkBox = checkBox;
        this.termsText = termsText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCreatePublicProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind gets the dialog root. With attachToParent true the
        // parent must be non-null, since addView is called on it, and the view stays added if bind
        // then throws.
        View root = inflater.inflate(R.layout.user_create_public_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCreatePublicProfileBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the shared throw below with id still set to the lookup
        // that failed. For example, a layout lacking check_box reports check_box, and terms_text
        // is never searched.
        missingId: {
            id = R.id.avatar_view;
            ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.avatar_fallback_view;
            ImageView avatarFallbackView = ViewBindings.findChildViewById(rootView, id);
            if (avatarFallbackView == null) {
                break missingId;
            }
            id = R.id.alias_field;
            View aliasField = ViewBindings.findChildViewById(rootView, id);
            if (aliasField == null) {
                break missingId;
            }
            // Bound before the checkbox, terms and submit lookups, so any exception
            // FormLayoutBinding.bind throws comes first.
            FormLayoutBinding aliasFieldBinding = FormLayoutBinding.bind(aliasField);
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.terms_text;
            TextView termsText = ViewBindings.findChildViewById(rootView, id);
            if (termsText == null) {
                break missingId;
            }
            id = R.id.submit_button;
            TextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            // The root cast requires the layout's top element to be a LinearLayout.
            return new UserCreatePublicProfileBinding((LinearLayout) rootView, avatarView,
                    avatarFallbackView, aliasFieldBinding, checkBox, termsText, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
