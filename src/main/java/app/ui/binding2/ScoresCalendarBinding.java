package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.taltanix.bw.R;

import androidx.viewbinding.ViewBinding;

/**
 * The tab strip of the parent screens (FragmentScoresParentBinding, read as calendar or tabs):
 * the TabLayout over the pages (insertAdapter; one tab per day on the scores screen) and the
 * scores calendar's buttons: open the calendar (dao), close it (database) and go back to today
 * (deleteAdapter, shown only when the strip is scrolled away from today).
 */
public final class ScoresCalendarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout insertAdapter;

    @NonNull
    public final View dao;

    @NonNull
    public final View database;

    @NonNull
    public final View deleteAdapter;

    public ScoresCalendarBinding(@NonNull LinearLayout rootView, @NonNull TabLayout insertAdapter,
            @NonNull View dao, @NonNull View database, @NonNull View deleteAdapter) {
        this.rootView = rootView;
        this.insertAdapter = insertAdapter;
        this.dao = dao;
        this.database = database;
        this.deleteAdapter = deleteAdapter;
    }

    @NonNull
    public static ScoresCalendarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.scores_calendar_tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }
            id = R.id.scores_calendar_open;
            View open = ViewBindings.findChildViewById(rootView, id);
            if (open == null) {
                break missingId;
            }
            id = R.id.scores_calendar_close;
            View close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.scores_calendar_today;
            View today = ViewBindings.findChildViewById(rootView, id);
            if (today == null) {
                break missingId;
            }
            return new ScoresCalendarBinding((LinearLayout) rootView, tabs, open, close, today);
        }
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
