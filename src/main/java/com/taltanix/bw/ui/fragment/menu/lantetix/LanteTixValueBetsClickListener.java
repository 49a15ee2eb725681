/*
 * Switches a LanteTixChildValueBetsFragment between days: each click calls changeData on the
 * stored fragment with a LanteTixDayEnum picked by the index, and the clicked view is not used.
 */
package com.taltanix.bw.ui.fragment.menu.lantetix;

import android.view.View;

import com.taltanix.bw.data.enums.lantetix.LanteTixDayEnum;

/* Click listener that forwards to a LanteTixChildValueBetsFragment handler chosen by index. */
public final class LanteTixValueBetsClickListener implements View.OnClickListener {
    public final int index;
    public final LanteTixChildValueBetsFragment fragment;

    public LanteTixValueBetsClickListener(LanteTixChildValueBetsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override public final void onClick(View view) {
        // Index 0 means TODAY; 1 and every other value, negatives included, mean TOMORROW.
        switch (index) {
            case 0: fragment.changeData(LanteTixDayEnum.TODAY); break;
            default: fragment.changeData(LanteTixDayEnum.TOMORROW); break;
        }
    }
}
