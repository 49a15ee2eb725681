/*
 * View binding for the calendar_view_layout root LinearLayout, holding references to a header, an
 * abbreviations bar, previous and forward image buttons, a current date label, a today button,
 * seven weekday labels and a CalendarViewPager. bind resolves all fourteen children by id in a
 * fixed order and throws on the first one missing; inflate builds the layout and passes it to
 * bind.
 */
package com.applandeo.materialcalendarview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.applandeo.materialcalendarview.R;
import com.applandeo.materialcalendarview.extensions.CalendarViewPager;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class CalendarViewLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout abbreviationsBar;

    @NonNull
    public final TextView buttonToday;

    @NonNull
    public final LinearLayout calendarHeader;

    @NonNull
    public final CalendarViewPager calendarViewPager;

    @NonNull
    public final TextView currentDateLabel;

    @NonNull
    public final ImageButton forwardButton;

    /**
     * The weekday label fields are declared in alphabetical order, not weekday order, matching the
     * constructor and bind.
     */
    @NonNull
    public final TextView fridayLabel;

    @NonNull
    public final TextView mondayLabel;

    @NonNull
    public final ImageButton previousButton;

    @NonNull
    public final TextView saturdayLabel;

    @NonNull
    public final TextView sundayLabel;

    @NonNull
    public final TextView thursdayLabel;

    @NonNull
    public final TextView tuesdayLabel;

    @NonNull
    public final TextView wednesdayLabel;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Parameters follow the ids' alphabetical order after the root, and bind passes its targets in
     * exactly this order; several parameters share a type, so a mismatched reorder would still
     * compile and bind the wrong views.
     */
    private CalendarViewLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull LinearLayout linearLayout3, @NonNull CalendarViewPager calendarViewPager, @NonNull TextView textView2, @NonNull ImageButton imageButton, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ImageButton imageButton2, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9) {
        this.rootView = linearLayout;
        this.abbreviationsBar = linearLayout2;
        this.buttonToday = textView;
        this.calendarHeader = linearLayout3;
        this.calendarViewPager = calendarViewPager;
        this.currentDateLabel = textView2;
        this.forwardButton = imageButton;
        this.fridayLabel = textView3;
        this.mondayLabel = textView4;
        this.previousButton = imageButton2;
        this.saturdayLabel = textView5;
        this.sundayLabel = textView6;
        this.thursdayLabel = textView7;
        this.tuesdayLabel = textView8;
        this.wednesdayLabel = textView9;
    }

    @NonNull
    public static CalendarViewLayoutBinding bind(@NonNull View view) {
        // Lookups run in alphabetical id order and nest so each runs only if all earlier ones
        // succeeded; id always holds the id being looked up, so after a failure it names the
        // missing view.
        int id = R.id.abbreviationsBar;
        LinearLayout target = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (target != null) {
            id = R.id.buttonToday;
            // Each cast checks the found view's class at runtime: any TextView subclass, such as a
            // Button, is accepted here, while a view of an unrelated type throws
            // ClassCastException instead of the missing-view error.
            TextView target2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (target2 != null) {
                id = R.id.calendarHeader;
                LinearLayout target3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (target3 != null) {
                    id = R.id.calendarViewPager;
                    // The layout must declare CalendarViewPager or a subclass under this id for
                    // the cast to succeed.
                    CalendarViewPager target4 = (CalendarViewPager) ViewBindings.findChildViewById(view, id);
                    if (target4 != null) {
                        id = R.id.currentDateLabel;
                        TextView target5 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (target5 != null) {
                            id = R.id.forwardButton;
                            ImageButton target6 = (ImageButton) ViewBindings.findChildViewById(view, id);
                            if (target6 != null) {
                                id = R.id.fridayLabel;
                                TextView target7 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (target7 != null) {
                                    id = R.id.mondayLabel;
                                    TextView target8 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (target8 != null) {
                                        id = R.id.previousButton;
                                        ImageButton target9 = (ImageButton) ViewBindings.findChildViewById(view, id);
                                        if (target9 != null) {
                                            id = R.id.saturdayLabel;
                                            TextView target10 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (target10 != null) {
                                                id = R.id.sundayLabel;
                                                TextView target11 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (target11 != null) {
                                                    id = R.id.thursdayLabel;
                                                    TextView target12 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (target12 != null) {
                                                        id = R.id.tuesdayLabel;
                                                        TextView target13 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (target13 != null) {
                                                            id = R.id.wednesdayLabel;
                                                            TextView target14 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (target14 != null) {
                                                                // The root cast assumes the layout's top-level
                                                                // element is a LinearLayout; bind on any other root
                                                                // throws ClassCastException.
                                                                return new CalendarViewLayoutBinding((LinearLayout) view, target, target2, target3, target4, target5, target6, target7, target8, target9, target10, target11, target12, target13, target14);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message uses the resource name, such as
        // the entry for forwardButton when that id is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CalendarViewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Yields a view with no parent, which the caller adds to a hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CalendarViewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false here so the inflater returns the layout's own root rather than
        // viewGroup, which bind needs; attaching happens separately when z is true.
        View inflate = layoutInflater.inflate(R.layout.calendar_view_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout given to the constructor, the same view that inflate produced
        // or bind received.
        return this.rootView;
    }
}
