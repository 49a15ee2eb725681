package bindings;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.items.AccaItemBinding;
import databinding.StageRowBinding;

/**
 * The daily acca card (item_daily_acca), under the names DailyAccaAdapter reads: rootOrAwayName is
 * the CardView, matchRow the match row's binding, stageRowOrHomeName the stage row's binding,
 * marketOrAwayLogo, probabilityOrTime and priceOrHomeLogo the market, probability and price texts.
 */
public final class ItemDailyAccaBinding implements ViewBinding {
    @NonNull
    public final CardView rootOrAwayName;
    @NonNull
    public final AccaItemBinding matchRow;
    @NonNull
    public final StageRowBinding stageRowOrHomeName;
    @NonNull
    public final TextView marketOrAwayLogo;
    @NonNull
    public final TextView probabilityOrTime;
    @NonNull
    public final TextView priceOrHomeLogo;

    public ItemDailyAccaBinding(@NonNull CardView rootOrAwayName, @NonNull AccaItemBinding matchRow,
            @NonNull StageRowBinding stageRowOrHomeName, @NonNull TextView marketOrAwayLogo,
            @NonNull TextView probabilityOrTime, @NonNull TextView priceOrHomeLogo) {
        this.rootOrAwayName = rootOrAwayName;
        this.matchRow = matchRow;
        this.stageRowOrHomeName = stageRowOrHomeName;
        this.marketOrAwayLogo = marketOrAwayLogo;
        this.probabilityOrTime = probabilityOrTime;
        this.priceOrHomeLogo = priceOrHomeLogo;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootOrAwayName;
    }
}
