package app.ui;

import app.notification.FavouritesWrapper;

import com.taltanix.bw.data.models.api.main.Stage;
import com.mivenix.favourites.data.enums.Sport;

import java.util.Comparator;

/**
 * Compares stages by FavouritesWrapper.isStageFavourite for the given sport.
 */
public final class StageSportComparator implements Comparator {

    /**
     * compare takes the same path for every kind value.
     */
    public final int kind;
    public final Sport sport;

    public StageSportComparator(Sport sport, int kind) {
        this.kind = kind;
        this.sport = sport;
    }

    @Override
    public int compare(final Object t, final Object t1) {
        switch (kind) {
            default:
                // Both stages are looked up under the same sport. Each lookup uses only
                // getStageId(), so stages with equal IDs give identical inputs.
                Sport stageSport = sport;

                // The second stage is compared against the first, so the order is reversed.
                return kotlin.comparisons.ComparisonsKt.compareValues(FavouritesWrapper.INSTANCE.isStageFavourite(stageSport, ((Stage) t1).getStageId()), FavouritesWrapper.INSTANCE.isStageFavourite(stageSport, ((Stage) t).getStageId()));

        }
    }
}
