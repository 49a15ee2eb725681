package app.betcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltanix.bw.R;

/**
 * A value bet card (item_value_bet_card): the CardView root (card) with the market's label.
 */
public final class ItemBetCardBinding implements ViewBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView marketLabel;

    public ItemBetCardBinding(@NonNull CardView card, @NonNull TextView marketLabel) {
        this.card = card;
        this.marketLabel = marketLabel;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return card;
    }

    @NonNull
    public static ItemBetCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_value_bet_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBetCardBinding bind(@NonNull View view) {
        int id = R.id.market_label;
        TextView marketLabel = ViewBindings.findChildViewById(view, id);
        if (marketLabel != null) {
            return new ItemBetCardBinding((CardView) view, marketLabel);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
