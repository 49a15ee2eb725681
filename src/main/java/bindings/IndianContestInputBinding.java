/*
 * Holds the views of the contest sign-up dialog, found by id under a LinearLayout root. bind looks
 * up ten children in a fixed order and builds the binding only when all of them exist. The first
 * missing one ends the lookup with a NullPointerException that names it, and getRoot returns the
 * root bind received.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.taltanix.bw.R;
import androidx.viewbinding.ViewBinding;

/**
 * The contest sign-up dialog: first name, surname and phone inputs with their checks, the
 * text, close and submit.
 */
public final class IndianContestInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView indianContestClose;

    @NonNull
    public final LinearLayout indianContestPhoneBackground;

    @NonNull
    public final TextView indianContestSubmit;

    @NonNull
    public final TextView indianContestText;

    @NonNull
    public final TextView notEnoughDigits;

    @NonNull
    public final EditText userFirstnameInput;

    @NonNull
    public final ImageView userFirstnameOk;

    @NonNull
    public final EditText userPhoneInput;

    @NonNull
    public final EditText userSurnameInput;

    @NonNull
    public final ImageView userSurnameOk;

    /**
     * Stores the views as given and checks none of them, so a direct caller, rather than bind,
     * must pass all ten.
     */
    public IndianContestInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView indianContestClose, @NonNull LinearLayout indianContestPhoneBackground, @NonNull TextView indianContestSubmit, @NonNull TextView indianContestText, @NonNull TextView notEnoughDigits, @NonNull EditText userFirstnameInput, @NonNull ImageView userFirstnameOk, @NonNull EditText userPhoneInput, @NonNull EditText userSurnameInput, @NonNull ImageView userSurnameOk) {
        this.rootView = rootView;
        this.indianContestClose = indianContestClose;
        this.indianContestPhoneBackground = indianContestPhoneBackground;
        this.indianContestSubmit = indianContestSubmit;
        this.indianContestText = indianContestText;
        this.notEnoughDigits = notEnoughDigits;
        this.userFirstnameInput = userFirstnameInput;
        this.userFirstnameOk = userFirstnameOk;
        this.userPhoneInput = userPhoneInput;
        this.userSurnameInput = userSurnameInput;
        this.userSurnameOk = userSurnameOk;
    }

    @NonNull
    public static IndianContestInputBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so once the block is left early it holds the id of
        // the child that was absent. The initial 0 is never read.
        int id = 0;
        // Any null result breaks out of this block, which skips the return and falls through to
        // the error below. The binding is built only after all ten lookups succeed.
        missingId: {
            id = R.id.indianContestClose;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when none has the id.
            ImageView indianContestClose = ViewBindings.findChildViewById(rootView, id);
            if (indianContestClose == null) {
                break missingId;
            }
            id = R.id.indianContestPhoneBackground;
            // The phone background is assigned to a LinearLayout. If a view of another class
            // carries this id, the assignment throws ClassCastException rather than the
            // missing-view message, because the library method's generic return is only an
            // unchecked cast.
            LinearLayout indianContestPhoneBackground = ViewBindings.findChildViewById(rootView, id);
            if (indianContestPhoneBackground == null) {
                break missingId;
            }
            id = R.id.indianContestSubmit;
            TextView indianContestSubmit = ViewBindings.findChildViewById(rootView, id);
            if (indianContestSubmit == null) {
                break missingId;
            }
            id = R.id.indianContestText;
            TextView indianContestText = ViewBindings.findChildViewById(rootView, id);
            if (indianContestText == null) {
                break missingId;
            }
            id = R.id.notEnoughDigits;
            TextView notEnoughDigits = ViewBindings.findChildViewById(rootView, id);
            if (notEnoughDigits == null) {
                break missingId;
            }
            id = R.id.userFirstnameInput;
            EditText userFirstnameInput = ViewBindings.findChildViewById(rootView, id);
            if (userFirstnameInput == null) {
                break missingId;
            }
            id = R.id.userFirstnameOk;
            ImageView userFirstnameOk = ViewBindings.findChildViewById(rootView, id);
            if (userFirstnameOk == null) {
                break missingId;
            }
            id = R.id.userPhoneInput;
            EditText userPhoneInput = ViewBindings.findChildViewById(rootView, id);
            if (userPhoneInput == null) {
                break missingId;
            }
            id = R.id.userSurnameInput;
            EditText userSurnameInput = ViewBindings.findChildViewById(rootView, id);
            if (userSurnameInput == null) {
                break missingId;
            }
            id = R.id.userSurnameOk;
            ImageView userSurnameOk = ViewBindings.findChildViewById(rootView, id);
            if (userSurnameOk == null) {
                break missingId;
            }
            // The cast assumes the dialog's root is a LinearLayout. A different root class throws
            // ClassCastException here even when all ten children were found.
            return new IndianContestInputBinding((LinearLayout) rootView, indianContestClose, indianContestPhoneBackground, indianContestSubmit, indianContestText, notEnoughDigits, userFirstnameInput, userFirstnameOk, userPhoneInput, userSurnameInput, userSurnameOk);
        }
        // Example: if userSurnameInput and userSurnameOk are both absent, the lookup stops at
        // userSurnameInput, the ninth. Only that name appears in the message, and the other
        // missing view is reported only once the first is restored.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
