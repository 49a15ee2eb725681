/*
 * Holds the views of one value bet card so an adapter can fill them without repeated lookups.
 * inflate builds the layout and hands its root to bind. bind finds the three included sections and
 * the market label by id, wraps each include in its own binding, and returns an object whose root
 * is the card.
 */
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

import app.items.AccaItemBinding;
import app.ui3.HeaderBinding;
import databinding.StageRowBinding;

import com.taltanix.bw.R;

/**
 * A value bet card (item_value_bet_card): the CardView root (card) with the stage row, the match
 * row, the market's label and the odds part (header).
 */
public final class ItemValueBetCardBinding implements ViewBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final HeaderBinding header;
    @NonNull
    public final AccaItemBinding accaItem;
    @NonNull
    public final StageRowBinding stageRow;
    @NonNull
    public final TextView marketLabel;

    public ItemValueBetCardBinding(@NonNull CardView card, @NonNull HeaderBinding header, @NonNull AccaItemBinding accaItem,
            @NonNull StageRowBinding stageRow, @NonNull TextView marketLabel) {
        this.card = card;
        this.header = header;
        this.accaItem = accaItem;
        this.stageRow = stageRow;
        this.marketLabel = marketLabel;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return card;
    }

    @NonNull
    public static ItemValueBetCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so bind can run first. It is then added by hand, and a
        // null parent with attachToParent set throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_value_bet_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemValueBetCardBinding bind(@NonNull View view) {
        // id always holds the id being searched, so the exception below names the first view not
        // found. With the header present but comp_acca_item absent, the message names
        // comp_acca_item.
        int id = R.id.comp_bet_header;
        View headerView = ViewBindings.findChildViewById(view, id);
        if (headerView != null) {
            // Each include's binding is built as soon as its view is found, so a failure inside an
            // include's own bind throws before the later ids are searched.
            HeaderBinding header = HeaderBinding.bind(headerView);
            id = R.id.comp_acca_item;
            View accaView = ViewBindings.findChildViewById(view, id);
            if (accaView != null) {
                AccaItemBinding accaItem = AccaItemBinding.bind(accaView);
                id = R.id.comp_stage_row;
                View stageView = ViewBindings.findChildViewById(view, id);
                if (stageView != null) {
                    StageRowBinding stageRow = StageRowBinding.bind(stageView);
                    id = R.id.market_label;
                    TextView marketLabel = ViewBindings.findChildViewById(view, id);
                    if (marketLabel != null) {
                        // The cast requires the layout's root to be a CardView. Any other root
                        // type throws a ClassCastException here.
                        return new ItemValueBetCardBinding((CardView) view, header, accaItem, stageRow, marketLabel);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the id as
        // package:id/name.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
