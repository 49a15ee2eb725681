/*
 * Holds a ScrollView root, a title TextView and a nested FormLayoutBinding for the content inside
 * the scroll view. The constructor stores all three as given, and getRoot returns the ScrollView.
 */
package app.ui.binding2;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding class for a layout rooted at a {@link ScrollView}.
 */
public final class ScrollContentBinding implements ViewBinding {
    private final ScrollView rootView;

    @NonNull
    public final TextView titleView;

    /**
     * The FormLayoutBinding constructor that built this nested binding decides the runtime types
     * of its Object fields, so readers must cast to match it.
     */
    @NonNull
    public final FormLayoutBinding contentBinding;

    public ScrollContentBinding(
            @NonNull ScrollView rootView,
            @NonNull TextView titleView,
            @NonNull FormLayoutBinding contentBinding) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.contentBinding = contentBinding;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
