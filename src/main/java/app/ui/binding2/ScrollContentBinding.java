package app.ui.binding2;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding class for a layout rooted at a {@link ScrollView}; the root itself is not kept.
 */
public final class ScrollContentBinding implements i2.a_2 {

    @NonNull
    public final TextView titleView;

    /**
     * A nested binding, not a View; its views are reached through its own fields.
     */
    @NonNull
    public final FormLayoutBinding contentBinding;

    public ScrollContentBinding(
            @NonNull ScrollView rootView,
            @NonNull TextView titleView,
            @NonNull FormLayoutBinding contentBinding) {
        this.titleView = titleView;
        this.contentBinding = contentBinding;
    }
}
