/*
 * Sends a lineup player click to the home or away handler of the player row holder. Action 0 means
 * home, and every other value means away, so passing 1, 2 or -1 reaches the away handler.
 */
package com.taltanix.bw.ui.adapter.recyclerview;

import android.view.View;

import com.taltanix.bw.data.models.adapter.AdapterPlayer;
import com.taltanix.bw.ui.adapter.recyclerview.MatchLineupsPlayerAdapter.ViewHolder;

public final class MatchLineupsPlayerClickListener implements View.OnClickListener {
    public final int action;
    public final ViewHolder holder;
    public final AdapterPlayer player;

    /**
     * Holder and player are stored as given and passed with the clicked view to a static handler.
     */
    public MatchLineupsPlayerClickListener(ViewHolder holder, AdapterPlayer player, int action) {
        this.action = action;
        this.holder = holder;
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ViewHolder.onHomePlayerClick(holder, player, v);
                break;
            default:
                ViewHolder.onAwayPlayerClick(holder, player, v);
                break;
        }
    }
}
