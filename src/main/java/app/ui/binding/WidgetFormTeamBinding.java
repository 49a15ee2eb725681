/*
 * Holds the team name and five result texts of one form-widget team under a LinearLayout root.
 * inflate builds the row layout and hands its root to bind. bind looks up the six ids in a fixed
 * order and builds the binding when all exist, otherwise it throws NullPointerException naming the
 * first id not found. The constructor is private, so inflate and bind are the only ways to get an
 * instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltanix.bw.R;

/**
 * One team of the form widget (widget_form_team; DualPickerCardBinding, WidgetFormAdapter): the team name and its
 * last five results, result5 the newest.
 */
public final class WidgetFormTeamBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView result1;

    @NonNull
    public final TextView result2;

    @NonNull
    public final TextView result3;

    @NonNull
    public final TextView result4;

    @NonNull
    public final TextView result5;

    @NonNull
    public final TextView teamName;

    private WidgetFormTeamBinding(@NonNull LinearLayout rootView, @NonNull TextView result1, @NonNull TextView result2, @NonNull TextView result3, @NonNull TextView result4, @NonNull TextView result5, @NonNull TextView teamName) {
        this.rootView = rootView;
        this.result1 = result1;
        this.result2 = result2;
        this.result3 = result3;
        this.result4 = result4;
        this.result5 = result5;
        this.teamName = teamName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetFormTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the call return the layout's own root rather
        // than the parent. Otherwise bind would search and cast the parent. Passing the parent
        // still lets the root's layout params be built against it.
        View root = inflater.inflate(R.layout.widget_form_team, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent then fails here with
            // NullPointerException, despite @Nullable.
            parent.addView(root);
        }
        // The root is attached before bind runs. A missing child id therefore throws after the row
        // has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static WidgetFormTeamBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so the break leaves it on the one that failed. The
        // order is result1 to result5, then teamName: if both result3 and teamName are absent, the
        // message names result3.
        missingId: {
            id = R.id.result1;
            TextView result1 = ViewBindings.findChildViewById(rootView, id);
            if (result1 == null) {
                break missingId;
            }
            id = R.id.result2;
            TextView result2 = ViewBindings.findChildViewById(rootView, id);
            if (result2 == null) {
                break missingId;
            }
            id = R.id.result3;
            TextView result3 = ViewBindings.findChildViewById(rootView, id);
            if (result3 == null) {
                break missingId;
            }
            id = R.id.result4;
            TextView result4 = ViewBindings.findChildViewById(rootView, id);
            if (result4 == null) {
                break missingId;
            }
            id = R.id.result5;
            TextView result5 = ViewBindings.findChildViewById(rootView, id);
            if (result5 == null) {
                break missingId;
            }
            id = R.id.teamName;
            TextView teamName = ViewBindings.findChildViewById(rootView, id);
            if (teamName == null) {
                break missingId;
            }
            // The cast needs the layout's root to be a LinearLayout; any other root gives
            // ClassCastException here.
            return new WidgetFormTeamBinding((LinearLayout) rootView, result1, result2, result3, result4, result5, teamName);
        }
        // Reached only by a break; getResourceName turns the failing id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
