/*
 * Holds every view of the contest code dialog: the body text, six code fields each paired with its
 * own layout, and three buttons, all reachable without further lookups. Both inflate overloads
 * create the view tree and end in bind. bind resolves all seventeen children in a fixed order and
 * constructs the binding only when each one is found. The first missing view stops the lookup and
 * is reported by resource name in a NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.taltanix.bw.R;
import androidx.viewbinding.ViewBinding;

/**
 * The Indian contest code dialog (fragment_indian_contest_code): the body text, six one-digit code fields each in its own layout, and the cancel, submit and resend buttons.
 */
public final class FragmentIndianContestCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final FrameLayout codeLayout1;

    @NonNull
    public final EditText code1;

    @NonNull
    public final FrameLayout codeLayout2;

    @NonNull
    public final EditText code2;

    @NonNull
    public final FrameLayout codeLayout3;

    @NonNull
    public final EditText code3;

    @NonNull
    public final FrameLayout codeLayout4;

    @NonNull
    public final EditText code4;

    @NonNull
    public final FrameLayout codeLayout5;

    @NonNull
    public final EditText code5;

    @NonNull
    public final FrameLayout codeLayout6;

    @NonNull
    public final EditText code6;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView submitButton;

    @NonNull
    public final TextView resendButton;

    /**
     * The constructor is public, so callers can also build the binding from views they found
     * themselves, and then bind's checks are skipped.
     */
    public FragmentIndianContestCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView bodyText, @NonNull FrameLayout codeLayout1, @NonNull EditText code1, @NonNull FrameLayout codeLayout2, @NonNull EditText code2, @NonNull FrameLayout codeLayout3, @NonNull EditText code3, @NonNull FrameLayout codeLayout4, @NonNull EditText code4, @NonNull FrameLayout codeLayout5, @NonNull EditText code5, @NonNull FrameLayout codeLayout6, @NonNull EditText code6, @NonNull TextView cancelButton, @NonNull TextView submitButton, @NonNull TextView resendButton) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.codeLayout1 = codeLayout1;
        this.code1 = code1;
        this.codeLayout2 = codeLayout2;
        this.code2 = code2;
        this.codeLayout3 = codeLayout3;
        this.code3 = code3;
        this.codeLayout4 = codeLayout4;
        this.code4 = code4;
        this.codeLayout5 = codeLayout5;
        this.code5 = code5;
        this.codeLayout6 = codeLayout6;
        this.code6 = code6;
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.resendButton = resendButton;
    }

    @NonNull
    public static FragmentIndianContestCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params by a parent; use
        // the three-argument overload when a container exists.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIndianContestCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value; when attaching is wanted, it is done
        // just below instead.
        View root = inflater.inflate(R.layout.fragment_indian_contest_code, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIndianContestCodeBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when a break leaves the block it still holds the
        // id that was not found.
        missingId: {
            id = R.id.bodyText;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) break missingId;
            id = R.id.codeLayout1;
            FrameLayout codeLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (codeLayout1 == null) break missingId;
            // Each codeN is searched from the root and not from codeLayoutN, so bind does not
            // check that a field sits inside its own layout.
            id = R.id.code1;
            EditText code1 = ViewBindings.findChildViewById(rootView, id);
            if (code1 == null) break missingId;
            id = R.id.codeLayout2;
            FrameLayout codeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (codeLayout2 == null) break missingId;
            id = R.id.code2;
            EditText code2 = ViewBindings.findChildViewById(rootView, id);
            if (code2 == null) break missingId;
            id = R.id.codeLayout3;
            FrameLayout codeLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (codeLayout3 == null) break missingId;
            id = R.id.code3;
            EditText code3 = ViewBindings.findChildViewById(rootView, id);
            if (code3 == null) break missingId;
            id = R.id.codeLayout4;
            FrameLayout codeLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (codeLayout4 == null) break missingId;
            // Lookups stop at the first gap: if code4 is missing, bodyText through codeLayout4 are
            // found, id becomes R.id.code4, and the break skips everything after it.
            id = R.id.code4;
            EditText code4 = ViewBindings.findChildViewById(rootView, id);
            if (code4 == null) break missingId;
            id = R.id.codeLayout5;
            FrameLayout codeLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (codeLayout5 == null) break missingId;
            id = R.id.code5;
            EditText code5 = ViewBindings.findChildViewById(rootView, id);
            if (code5 == null) break missingId;
            id = R.id.codeLayout6;
            FrameLayout codeLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (codeLayout6 == null) break missingId;
            id = R.id.code6;
            EditText code6 = ViewBindings.findChildViewById(rootView, id);
            if (code6 == null) break missingId;
            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) break missingId;
            id = R.id.submitButton;
            TextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) break missingId;
            id = R.id.resendButton;
            TextView resendButton = ViewBindings.findChildViewById(rootView, id);
            if (resendButton == null) break missingId;
            // The constructor arguments follow the same order as the lookups; the root must be a
            // LinearLayout or the cast throws.
            return new FragmentIndianContestCodeBinding((LinearLayout) rootView, bodyText, codeLayout1, code1, codeLayout2, code2, codeLayout3, code3, codeLayout4, code4, codeLayout5, code5, codeLayout6, code6, cancelButton, submitButton, resendButton);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // which layout child is absent.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
