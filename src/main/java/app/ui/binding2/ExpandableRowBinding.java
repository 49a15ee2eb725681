/*
 * Holds a LinearLayout row that combines an included MediaHeaderBinding with title, subtitle and
 * value texts and an icon. The class does no lookup; the constructor stores whatever views it
 * receives, and getRoot returns the private rootView.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import androidx.viewbinding.ViewBinding;

public final class ExpandableRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MediaHeaderBinding includedRow;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final TextView valueText;
    
    public ExpandableRowBinding(LinearLayout rootView, MediaHeaderBinding includedRow, TextView titleText, TextView subtitleText, ImageView iconImage, TextView valueText) {
        this.rootView = rootView;
        this.includedRow = includedRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
