/*
 * View binding for calendar_view_picker_day, a LinearLayout root with one TextView child found by
 * the id dayLabel; it mirrors the day binding without the icon and divider.
 */
package com.applandeo.materialcalendarview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.applandeo.materialcalendarview.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class CalendarViewPickerDayBinding implements ViewBinding {

    @NonNull
    public final TextView dayLabel;

    @NonNull
    private final LinearLayout rootView;

    private CalendarViewPickerDayBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.dayLabel = textView;
    }

    @NonNull
    public static CalendarViewPickerDayBinding bind(@NonNull View view) {
        // Only one lookup is needed, so a missing dayLabel is the sole cause of the missing-view
        // exception below.
        int id = R.id.dayLabel;
        TextView target = (TextView) ViewBindings.findChildViewById(view, id);
        if (target != null) {
            // A root that is not a LinearLayout, or a dayLabel that is not a TextView, fails these
            // casts with ClassCastException.
            return new CalendarViewPickerDayBinding((LinearLayout) view, target);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CalendarViewPickerDayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CalendarViewPickerDayBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated without attaching so bind receives the layout's root; when z is true viewGroup
        // must be non-null because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.calendar_view_picker_day, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
