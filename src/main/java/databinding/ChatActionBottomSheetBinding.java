package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.taltanix.bw.R;
import com.taltanix.bw.root.databinding.AdapterComponentDividerBinding;
import androidx.viewbinding.ViewBinding;

/**
 * The chat comment action sheet: edit, delete and report, with the dividers between them.
 */
public final class ChatActionBottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView deleteButton;

    @NonNull
    public final TextView editButton;

    @NonNull
    public final AdapterComponentDividerBinding editDivider;

    @NonNull
    public final TextView reportButton;

    @NonNull
    public final AdapterComponentDividerBinding reportDivider;

    public ChatActionBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteButton, @NonNull TextView editButton, @NonNull AdapterComponentDividerBinding editDivider, @NonNull TextView reportButton, @NonNull AdapterComponentDividerBinding reportDivider) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.editDivider = editDivider;
        this.reportButton = reportButton;
        this.reportDivider = reportDivider;
    }

    @NonNull
    public static ChatActionBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_action_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatActionBottomSheetBinding bind(@NonNull View rootView) {
        int id = 0;
        missingId: {
            id = R.id.deleteButton;
            TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }
            id = R.id.editButton;
            TextView editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }
            id = R.id.editDivider;
            View editDividerView = ViewBindings.findChildViewById(rootView, id);
            if (editDividerView == null) {
                break missingId;
            }
            AdapterComponentDividerBinding editDivider = AdapterComponentDividerBinding.bind(editDividerView);
            id = R.id.reportButton;
            TextView reportButton = ViewBindings.findChildViewById(rootView, id);
            if (reportButton == null) {
                break missingId;
            }
            id = R.id.reportDivider;
            View reportDividerView = ViewBindings.findChildViewById(rootView, id);
            if (reportDividerView == null) {
                break missingId;
            }
            AdapterComponentDividerBinding reportDivider = AdapterComponentDividerBinding.bind(reportDividerView);
            return new ChatActionBottomSheetBinding((LinearLayout) rootView, deleteButton, editButton, editDivider, reportButton, reportDivider);
        }
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
