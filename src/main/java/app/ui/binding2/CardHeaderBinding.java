/*
 * Binds an already inflated card view by finding five required children of the root, in the order
 * icon, layout, second icon, title and subtitle. A null lookup ends the chain with a
 * NullPointerException naming that view. The root is cast to CardView and kept as headerCard,
 * which getRoot returns, so a root of any other type fails with ClassCastException.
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
public final class CardHeaderBinding implements ViewBinding {
    public final CardView headerCard;
    public final ImageView icon;
    public final LinearLayout layout;
    public final ImageView secondIcon;
    public final TextView titleText;
    public final TextView subtitleText;

    public CardHeaderBinding(CardView headerCard, ImageView icon, LinearLayout layout, ImageView secondIcon, TextView titleText, TextView subtitleText) {
        this.headerCard = headerCard;
        this.icon = icon;
        this.layout = layout;
        this.secondIcon = secondIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static CardHeaderBinding bind(View rootView) {
        // Before each lookup, id is set to the id being searched, so it names the child that
        // failed when the chain breaks off.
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
                            // Reached only when all five children were found; each cast above
                            // assumes the view under that id has the matching type.
                            return new CardHeaderBinding((CardView) rootView, icon, layout, secondIcon, titleText, subtitleText);
                        }
                    }
                }
            }
        }
        // The resource name is read from the root's resources. For example, if icon and layout
        // exist but the second icon does not, the message names the second icon's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public CardView getRoot() {
        return headerCard;
    }
}
