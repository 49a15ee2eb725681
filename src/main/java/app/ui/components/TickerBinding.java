/*
 * Pairs the ticker's list and spacer with its LinearLayout root. There is no inflate or bind, so
 * the caller finds both views and passes them to the public constructor.
 */
package app.ui.components;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The main screen's ticker (drawer_ticker): the notifications list and the spacer under it.
 */
public final class TickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final View spacer;

    public TickerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler, @NonNull View spacer) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
