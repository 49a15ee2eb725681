/*
 * Binds an already inflated card view. bind looks up five required children of the root by id in a
 * fixed order and fails on the first one that is absent. The root view itself is cast to CardView
 * and becomes both the stored card and the value of getRoot, so a root of another type raises
 * ClassCastException. The binding only holds references and creates no views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Form for a {@link CardView}.
 */
public final class CardFooterBinding implements ViewBinding {
    public final CardView card;
    public final ImageView icon;
    public final LinearLayout layout;
    public final ImageView secondIcon;
    public final TextView titleText;
    public final TextView subtitleText;

    public CardFooterBinding(CardView card, ImageView icon, LinearLayout layout, ImageView secondIcon, TextView titleText, TextView subtitleText) {
        this.card = card;
        this.icon = icon;
        this.layout = layout;
        this.secondIcon = secondIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static CardFooterBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so when a lookup returns null the code
        // below names exactly that view. Each nested lookup runs only after the previous child was
        // found.
        int id = 2131361960;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, 2131361960);
        if (icon != null) {
            id = 2131361979;
            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131361979);
            if (layout != null) {
                id = 2131362522;
                ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131362522);
                if (secondIcon != null) {
                    id = 2131363469;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131363469);
                    if (titleText != null) {
                        id = 2131363470;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131363470);
                        if (subtitleText != null) {
                            return new CardFooterBinding((CardView) rootView, icon, layout, secondIcon, titleText, subtitleText);
                        }
                    }
                }
            }
        }
        // Reached only when some child is missing. The message carries the resource name of the id
        // recorded last, for example the layout's name when the icon was found but the layout was
        // not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public CardView getRoot() {
        return card;
    }
}
