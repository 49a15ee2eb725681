package bets;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * The account form field ({@link app.views.ItemBetCardBinding}) under the name the sign-up
 * and reset forms hold it by.
 */
public final class ItemBetCardBinding extends app.views.ItemBetCardBinding {

    public ItemBetCardBinding(@NonNull LinearLayout rootView, @NonNull View cardView, @NonNull LinearLayout container, @NonNull View extra, @NonNull ImageView frame, @NonNull ImageView icon, @NonNull EditText inner, @NonNull TextView label) {
        super(rootView, cardView, container, extra, frame, icon, inner, label);
    }

    @NonNull
    public static ItemBetCardBinding bind(@NonNull View rootView) {
        app.views.ItemBetCardBinding views = app.views.ItemBetCardBinding.bind(rootView);
        return new ItemBetCardBinding(views.rootView, views.cardView, views.container, views.extra, views.frame, views.icon, views.inner, views.label);
    }
}
