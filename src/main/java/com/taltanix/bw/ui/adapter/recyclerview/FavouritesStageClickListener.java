/*
 * Handles two clicks on a favourite stage row. Action 0 toggles the favourite through the holder's
 * own method. Any other action opens the stage detail screen. The holder supplies both the binding
 * for the toggle and the sport id for navigation, so it must be the holder showing this stage.
 */
package com.taltanix.bw.ui.adapter.recyclerview;

import android.view.View;

import app.core.MatchNavigator;

import com.taltanix.bw.data.models.api.main.Stage;
import com.taltanix.bw.ui.adapter.recyclerview.FavouritesStagesAdapter.ViewHolder;

public final class FavouritesStageClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Read at click time for its binding and sport, not at construction.
     */
    public final ViewHolder holder;
    public final Stage stage;

    public FavouritesStageClickListener(ViewHolder holder, Stage stage, int action) {
        this.action = action;
        this.holder = holder;
        this.stage = stage;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // The binding is taken from the holder when the click happens, so it is the
                // binding the holder has then.
                holder.onFavouriteClick(holder.getBinding(), stage);
                break;
            default:
                // As the row's own click: the stage opens.
                MatchNavigator.INSTANCE.showStageDetail(stage.getStageId(), holder.getSport().getId(), stage.getStageName(), stage.getCategoryName(), stage.getCategoryId());
                break;
        }
    }
}
