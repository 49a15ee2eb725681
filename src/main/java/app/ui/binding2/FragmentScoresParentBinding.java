/*
 * Binds the shared parent screen from four included views: a toolbar, a sport selector, a tab
 * strip and a pager. Each view is found by id and passed to its own nested binding's bind. inflate
 * creates the layout, and bind checks the four includes in order, throwing on the first one that
 * is absent. Both tab fields hold one tab-strip binding, and both pager fields hold one pager
 * binding, so either name reaches the same views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.taltanix.bw.R;

import androidx.viewbinding.ViewBinding;

/**
 * The parent screens with a sport selector, a tab strip and a pager of child pages (layout
 * fragment_scores_parent): scores, TV channels, live and favourites. The tab strip is read as
 * calendar (scores) or tabs, the pager as pager or pagerHolder (live); each pair is one view.
 */
public final class FragmentScoresParentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PlayerControlsBinding toolbar;

    @NonNull
    public final SportSelectorBinding sportSelector;

    @NonNull
    public final ScoresCalendarBinding calendar;

    /**
     * tabs and calendar are the same object; a change made through one is visible through the
     * other.
     */
    @NonNull
    public final ScoresCalendarBinding tabs;

    @NonNull
    public final ViewPagerBinding pager;

    /**
     * pagerHolder and pager are the same object.
     */
    @NonNull
    public final ViewPagerBinding pagerHolder;

    /**
     * The constructor takes five views and fills seven fields by reusing calendar and pager for
     * their second names.
     */
    public FragmentScoresParentBinding(@NonNull LinearLayout rootView,
            @NonNull PlayerControlsBinding toolbar, @NonNull SportSelectorBinding sportSelector,
            @NonNull ScoresCalendarBinding calendar, @NonNull ViewPagerBinding pager) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.sportSelector = sportSelector;
        this.calendar = calendar;
        this.tabs = calendar;
        this.pager = pager;
        this.pagerHolder = pager;
    }

    @NonNull
    public static FragmentScoresParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // This overload never attaches; it only lets parent supply layout params.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static FragmentScoresParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the result; attaching is done below only when asked
        // for.
        View root = inflater.inflate(R.layout.fragment_scores_parent, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScoresParentBinding bind(@NonNull View rootView) {
        // id tracks the include being looked up, so a break leaves it pointing at the missing one.
        int id;
        missingId: {
            id = R.id.include_toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // The found include is handed to the nested binding, and any failure inside it
            // surfaces from that call rather than through this method's message.
            PlayerControlsBinding toolbar = PlayerControlsBinding.bind(toolbarView);
            id = R.id.scores_sport_selector;
            View sportSelectorView = ViewBindings.findChildViewById(rootView, id);
            if (sportSelectorView == null) {
                break missingId;
            }
            SportSelectorBinding sportSelector = SportSelectorBinding.bind(sportSelectorView);
            id = R.id.scores_calendar;
            View calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }
            ScoresCalendarBinding calendar = ScoresCalendarBinding.bind(calendarView);
            id = R.id.scores_pager;
            View pagerView = ViewBindings.findChildViewById(rootView, id);
            if (pagerView == null) {
                break missingId;
            }
            ViewPagerBinding pager = ViewPagerBinding.bind(pagerView);
            // The root must be a LinearLayout, otherwise the cast throws.
            return new FragmentScoresParentBinding((LinearLayout) rootView, toolbar, sportSelector,
                    calendar, pager);
        }
        // If scores_pager is absent, the first three includes bind successfully and the message
        // names scores_pager.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
