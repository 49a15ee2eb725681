package app.ui.binding2;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import headers.StageHeaderBinding;

import app.ui3.MultiHolder;

import stats.ChildStatsTabsBinding;

/**
 * Groups a MultiHolder, a stage header and a nested tabs binding, under a RelativeLayout
 * root (the player statistics tab, which reads them as emptyState, header and statsTabs).
 */
public final class ListTextBinding implements ViewBinding {
    private final RelativeLayout relativeLayout;
    @NonNull
    public final MultiHolder holder;

    @NonNull
    public final StageHeaderBinding header;

    @NonNull
    public final ChildStatsTabsBinding tabsBinding;

    @NonNull
    public final MultiHolder emptyState;

    @NonNull
    public final tabs.ChildStatsTabsBinding statsTabs;

    public ListTextBinding(@NonNull RelativeLayout relativeLayout,
            @NonNull MultiHolder multiHolder, @NonNull StageHeaderBinding header,
            @NonNull tabs.ChildStatsTabsBinding childStatsTabsBinding) {
        this.relativeLayout = relativeLayout;
        this.holder = multiHolder;
        this.header = header;
        this.tabsBinding = childStatsTabsBinding;
        this.emptyState = multiHolder;
        this.statsTabs = childStatsTabsBinding;
    }

    @Override
    public RelativeLayout getRoot() {
        return relativeLayout;
    }
}
