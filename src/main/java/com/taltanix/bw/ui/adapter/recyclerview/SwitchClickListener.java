/*
 * Handles the three buttons of the top scorers switch row: 0 selects goals, 1 assists, and any
 * other value points. Only the button interface and the clicked view reach the static handlers; no
 * row item is stored.
 */
package com.taltanix.bw.ui.adapter.recyclerview;

import android.view.View;

import com.taltanix.bw.ui.adapter.recyclerview.StageTopScorersAdapter.ButtonInterface;
import com.taltanix.bw.ui.adapter.recyclerview.StageTopScorersAdapter.SwitchViewHolder;

public final class SwitchClickListener implements View.OnClickListener {
    public final int action;
    public final ButtonInterface buttonInterface;

    /**
     * The interface is kept as given and passed to whichever handler the action selects.
     */
    public SwitchClickListener(ButtonInterface buttonInterface, int action) {
        this.action = action;
        this.buttonInterface = buttonInterface;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                SwitchViewHolder.onGoalsClick(buttonInterface, v);
                break;
            case 1:
                SwitchViewHolder.onAssistClick(buttonInterface, v);
                break;
            // Every action except 0 and 1 shows points.
            default:
                SwitchViewHolder.onPointsClick(buttonInterface, v);
                break;
        }
    }
}
