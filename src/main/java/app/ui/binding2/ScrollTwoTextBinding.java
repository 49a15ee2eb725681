package app.ui.binding2;

import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Scrollable layout with two text views. */
public final class ScrollTwoTextBinding implements ViewBinding {
    private final ScrollView view;
public final TextView firstText;
public final TextView secondText;

/**
 * The scroll view is the root; the two text views become fields.
 */
public ScrollTwoTextBinding(ScrollView view, TextView firstText, TextView secondText) {
        this.view = view;
this.firstText=firstText; this.secondText=secondText;
}

    @Override
    public ScrollView getRoot() {
        return view;
    }

    /** Inflates dialog_user_delete_public_profile (the delete-profile confirmation: cancel, confirm). */
    public static ScrollTwoTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.taltanix.bw.R.layout.dialog_user_delete_public_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ScrollTwoTextBinding((ScrollView) root, root.findViewById(com.taltanix.bw.R.id.first_text), root.findViewById(com.taltanix.bw.R.id.second_text));
    }
}
