/*
 * View binding for the calendar_view_day layout, whose root is a LinearLayout holding a day icon,
 * a day label and a divider. bind looks each child up by id and throws if any is missing; the
 * inflate overloads inflate the layout and route the result through bind.
 */
package com.applandeo.materialcalendarview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.applandeo.materialcalendarview.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class CalendarViewDayBinding implements ViewBinding {

    @NonNull
    public final ImageView dayIcon;

    @NonNull
    public final TextView dayLabel;

    @NonNull
    public final View divider;

    @NonNull
    private final LinearLayout rootView;

    private CalendarViewDayBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull View view) {
        this.rootView = linearLayout;
        this.dayIcon = imageView;
        this.dayLabel = textView;
        this.divider = view;
    }

    @NonNull
    public static CalendarViewDayBinding bind(@NonNull View view) {
        View target;
        // id is reassigned before each lookup so the final exception can name the first id that
        // was not found.
        int id = R.id.dayIcon;
        ImageView target2 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (target2 != null) {
            id = R.id.dayLabel;
            TextView target3 = (TextView) ViewBindings.findChildViewById(view, id);
            if (target3 != null) {
                id = R.id.divider;
                target = ViewBindings.findChildViewById(view, id);
                if (target != null) {
                    // The root is cast without a check, so binding a view whose root is not a
                    // LinearLayout fails with ClassCastException.
                    return new CalendarViewDayBinding((LinearLayout) view, target2, target3, target);
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CalendarViewDayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CalendarViewDayBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is always inflated unattached and added afterwards only when z is true, in
        // which case viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.calendar_view_day, viewGroup, false);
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
