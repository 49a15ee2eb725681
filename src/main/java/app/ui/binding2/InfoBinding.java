/*
 * Holds a LinearLayout root together with the views of eleven rows and three footer texts, all
 * passed in through the single constructor. The class has no lookup method, so whoever calls the
 * constructor finds the views. Rows differ in shape: rows 1 and 7 have a layout and an icon, row 6
 * adds a label and a value, row 11 has a layout and a value, and the other rows have a layout, a
 * label and an icon. getRoot returns the root.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding class for a {@link LinearLayout}-rooted layout of rows.
 */
public final class InfoBinding implements ViewBinding {

    /**
     * Refers to the same object as rootView; getRoot reads this field.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /** The root under the name ActionClickListener reads. */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout row1Layout;

    @NonNull
    public final ImageView row1Icon;

    @NonNull
    public final LinearLayout row2Layout;

    @NonNull
    public final TextView row2Label;

    @NonNull
    public final ImageView row2Icon;

    @NonNull
    public final LinearLayout row3Layout;

    @NonNull
    public final TextView row3Label;

    @NonNull
    public final ImageView row3Icon;

    @NonNull
    public final LinearLayout row4Layout;

    @NonNull
    public final TextView row4Label;

    @NonNull
    public final ImageView row4Icon;

    @NonNull
    public final LinearLayout row5Layout;

    @NonNull
    public final TextView row5Label;

    @NonNull
    public final ImageView row5Icon;

    @NonNull
    public final LinearLayout row6Layout;

    @NonNull
    public final TextView row6Label;

    @NonNull
    public final ImageView row6Icon;

    @NonNull
    public final TextView row6Value;

    @NonNull
    public final LinearLayout row7Layout;

    @NonNull
    public final ImageView row7Icon;

    @NonNull
    public final LinearLayout row8Layout;

    @NonNull
    public final TextView row8Label;

    @NonNull
    public final ImageView row8Icon;

    @NonNull
    public final LinearLayout row9Layout;

    @NonNull
    public final TextView row9Label;

    @NonNull
    public final ImageView row9Icon;

    @NonNull
    public final LinearLayout row10Layout;

    @NonNull
    public final TextView row10Label;

    @NonNull
    public final ImageView row10Icon;

    @NonNull
    public final LinearLayout row11Layout;

    @NonNull
    public final TextView row11Value;

    @NonNull
    public final TextView footerValue;

    @NonNull
    public final TextView footerNote;

    @NonNull
    public final TextView footerStatus;

    /**
     * There are 35 parameters with long runs of repeating types. Swapping two arguments of the
     * same type still compiles and silently binds a row to the wrong view.
     */
    public InfoBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout row1Layout,
            @NonNull ImageView row1Icon,
            @NonNull LinearLayout row2Layout,
            @NonNull TextView row2Label,
            @NonNull ImageView row2Icon,
            @NonNull LinearLayout row3Layout,
            @NonNull TextView row3Label,
            @NonNull ImageView row3Icon,
            @NonNull LinearLayout row4Layout,
            @NonNull TextView row4Label,
            @NonNull ImageView row4Icon,
            @NonNull LinearLayout row5Layout,
            @NonNull TextView row5Label,
            @NonNull ImageView row5Icon,
            @NonNull LinearLayout row6Layout,
            @NonNull TextView row6Label,
            @NonNull ImageView row6Icon,
            @NonNull TextView row6Value,
            @NonNull LinearLayout row7Layout,
            @NonNull ImageView row7Icon,
            @NonNull LinearLayout row8Layout,
            @NonNull TextView row8Label,
            @NonNull ImageView row8Icon,
            @NonNull LinearLayout row9Layout,
            @NonNull TextView row9Label,
            @NonNull ImageView row9Icon,
            @NonNull LinearLayout row10Layout,
            @NonNull TextView row10Label,
            @NonNull ImageView row10Icon,
            @NonNull LinearLayout row11Layout,
            @NonNull TextView row11Value,
            @NonNull TextView footerValue,
            @NonNull TextView footerNote,
            @NonNull TextView footerStatus) {
        // Both root fields are set from the one rootView argument, so the two can never differ.
        this.rootLayout = rootView;
        this.rootView = rootView;
        this.row1Layout = row1Layout;
        this.row1Icon = row1Icon;
        this.row2Layout = row2Layout;
        this.row2Label = row2Label;
        this.row2Icon = row2Icon;
        this.row3Layout = row3Layout;
        this.row3Label = row3Label;
        this.row3Icon = row3Icon;
        this.row4Layout = row4Layout;
        this.row4Label = row4Label;
        this.row4Icon = row4Icon;
        this.row5Layout = row5Layout;
        this.row5Label = row5Label;
        this.row5Icon = row5Icon;
        this.row6Layout = row6Layout;
        this.row6Label = row6Label;
        this.row6Icon = row6Icon;
        this.row6Value = row6Value;
        this.row7Layout = row7Layout;
        this.row7Icon = row7Icon;
        this.row8Layout = row8Layout;
        this.row8Label = row8Label;
        this.row8Icon = row8Icon;
        this.row9Layout = row9Layout;
        this.row9Label = row9Label;
        this.row9Icon = row9Icon;
        this.row10Layout = row10Layout;
        this.row10Label = row10Label;
        this.row10Icon = row10Icon;
        this.row11Layout = row11Layout;
        this.row11Value = row11Value;
        this.footerValue = footerValue;
        this.footerNote = footerNote;
        this.footerStatus = footerStatus;
    }

    /**
     * Covariant return that narrows ViewBinding's View to the LinearLayout root.
     */
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
