/*
 * Holds the standings tab views, filled through the constructor only, with getRoot returning the
 * SwipeRefreshLayout passed first. It keeps the table, legend and footer lists, the loading and
 * empty views, a second row of eight text tabs with its container and divider, and a second
 * SwipeRefreshLayout field. Nothing here picks a tab or toggles visibility; the binding only
 * stores the references.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui3.MultiHolder;
import androidx.viewbinding.ViewBinding;

/**
 * The standings tab: the table and legend lists, the second level tabs (total, home, away,
 * form; league, conference, divisions), the footer list, loading and empty state; pull to
 * refresh is the root.
 */
public final class StandingsBinding implements ViewBinding {
    /**
     * Both this field and refreshLayout are SwipeRefreshLayouts set from separate arguments, so
     * they are the same view only if the caller passes the same one twice.
     */
    @NonNull
    public final SwipeRefreshLayout rootView;

    /**
     * The legend list sits in a CardView, so hiding legendsContainer hides the card and the list
     * together.
     */
    @NonNull
    public final CardView legendsContainer;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final RecyclerView footerList;

    /**
     * The second level tabs sit in level2Container, and level2Divider is a separate layout, so
     * showing or hiding the tab row does not touch the divider.
     */
    @NonNull
    public final LinearLayout level2Container;

    @NonNull
    public final LinearLayout level2Divider;

    @NonNull
    public final MultiHolder emptyHolder;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView legendsList;

    @NonNull
    public final RecyclerView standingsList;

    /**
     * The eight tabs are plain TextViews, not a TabLayout, so any selection state has to be kept
     * by whatever code uses them.
     */
    @NonNull
    public final TextView awayTab;

    @NonNull
    public final TextView conferenceTab;

    @NonNull
    public final TextView divisionFirstTab;

    @NonNull
    public final TextView divisionSecondTab;

    @NonNull
    public final TextView formTab;

    @NonNull
    public final TextView homeTab;

    @NonNull
    public final TextView leagueTab;

    @NonNull
    public final TextView totalTab;

    /**
     * There are eighteen arguments, and those of the same type, the eight tab texts and the three
     * lists, can be swapped without a compile error. The order is root, containers and views, then
     * lists, then tabs alphabetically.
     */
    public StandingsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull CardView legendsContainer, @NonNull LinearLayout loadingView, @NonNull RecyclerView footerList, @NonNull LinearLayout level2Container, @NonNull LinearLayout level2Divider, @NonNull MultiHolder emptyHolder, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView legendsList, @NonNull RecyclerView standingsList, @NonNull TextView awayTab, @NonNull TextView conferenceTab, @NonNull TextView divisionFirstTab, @NonNull TextView divisionSecondTab, @NonNull TextView formTab, @NonNull TextView homeTab, @NonNull TextView leagueTab, @NonNull TextView totalTab) {
        this.rootView = rootView;
        this.legendsContainer = legendsContainer;
        this.loadingView = loadingView;
        this.footerList = footerList;
        this.level2Container = level2Container;
        this.level2Divider = level2Divider;
        this.emptyHolder = emptyHolder;
        this.refreshLayout = refreshLayout;
        this.legendsList = legendsList;
        this.standingsList = standingsList;
        this.awayTab = awayTab;
        this.conferenceTab = conferenceTab;
        this.divisionFirstTab = divisionFirstTab;
        this.divisionSecondTab = divisionSecondTab;
        this.formTab = formTab;
        this.homeTab = homeTab;
        this.leagueTab = leagueTab;
        this.totalTab = totalTab;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
