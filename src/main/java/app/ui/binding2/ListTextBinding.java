package app.ui.binding2;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import i2.a_2;

import app.subscriptions.SubscriptionDao;

import app.ui3.MultiHolder;

import stats.ChildStatsTabsBinding;

/**
 * Groups a MultiHolder, a SubscriptionDao and a nested tabs binding, under a RelativeLayout
 * root.
 */
public final class ListTextBinding implements a_2 {
    private final RelativeLayout relativeLayout;
    @NonNull
    public final MultiHolder holder;

    @NonNull
    public final SubscriptionDao subscriptionDao;

    @NonNull
    public final ChildStatsTabsBinding tabsBinding;

    public ListTextBinding(@NonNull RelativeLayout relativeLayout,
            @NonNull MultiHolder multiHolder, @NonNull SubscriptionDao subscriptionDao2,
            @NonNull ChildStatsTabsBinding childStatsTabsBinding) {
        this.relativeLayout = relativeLayout;
        this.holder = multiHolder;
        this.subscriptionDao = subscriptionDao2;
        this.tabsBinding = childStatsTabsBinding;
    }

    @Override
    public RelativeLayout getRoot() {
        return relativeLayout;
    }
}
