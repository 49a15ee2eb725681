/*
 * Holds the four views of the date-of-birth field under a LinearLayout root and finds them in an
 * already inflated view. bind looks up each required id in turn and builds the binding only when
 * all four are found. If one is missing, it throws a NullPointerException naming that id's
 * resource. getRoot hands back the view given to bind, which bind casts to LinearLayout, so the
 * bound layout's root must be one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltanix.bw.R;

/**
 * The date-of-birth field of the account forms (DateFieldValidator): the field's box (layout) with
 * its dd/MM/yyyy input, the valid mark (statusIcon) and the error line under it.
 */
public final class DateOfBirthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView errorText;

    public DateOfBirthBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
            @NonNull EditText editText, @NonNull ImageView statusIcon, @NonNull TextView errorText) {
        this.rootView = rootView;
        this.layout = layout;
        this.editText = editText;
        this.statusIcon = statusIcon;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DateOfBirthBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup leave straight for the error path while id
        // still holds the id that failed. For example, if birthdate_input is absent, the block is
        // left with id set to birthdate_input, and birthdate_valid_icon is never searched.
        missingId: {
            id = R.id.birthdate_box;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            id = R.id.birthdate_input;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            id = R.id.birthdate_valid_icon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }
            id = R.id.birthdate_error;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }
            // The cast runs only after all four lookups succeed. A root that is not a LinearLayout
            // fails here with ClassCastException, not with the missing-view error.
            return new DateOfBirthBinding((LinearLayout) rootView, layout, editText, statusIcon, errorText);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
