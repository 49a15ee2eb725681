/*
 * View binding for the calendar_view_grid layout, whose root is itself a CalendarGridView, so
 * there are no children to look up.
 */
package com.applandeo.materialcalendarview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.applandeo.materialcalendarview.R;
import com.applandeo.materialcalendarview.extensions.CalendarGridView;

import androidx.viewbinding.ViewBinding;

public final class CalendarViewGridBinding implements ViewBinding {

    @NonNull
    public final CalendarGridView calendarGridView;

    @NonNull
    private final CalendarGridView rootView;

    private CalendarViewGridBinding(@NonNull CalendarGridView calendarGridView, @NonNull CalendarGridView calendarGridView2) {
        this.rootView = calendarGridView;
        this.calendarGridView = calendarGridView2;
    }

    @NonNull
    public static CalendarViewGridBinding bind(@NonNull View view) {
        // The only check is for null, which throws NullPointerException naming rootView; a view
        // that is not a CalendarGridView fails the cast below instead.
        if (view != null) {
            CalendarGridView calendarGridView = (CalendarGridView) view;
            // The same view fills both rootView and calendarGridView.
            return new CalendarViewGridBinding(calendarGridView, calendarGridView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static CalendarViewGridBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing null and false leaves the inflated grid without a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CalendarViewGridBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The layout is inflated unattached and added to viewGroup only when z is true, so bind
        // always receives the grid itself.
        View inflate = layoutInflater.inflate(R.layout.calendar_view_grid, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public CalendarGridView getRoot() {
        return this.rootView;
    }
}
