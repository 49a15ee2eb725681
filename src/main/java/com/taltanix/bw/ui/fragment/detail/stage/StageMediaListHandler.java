/*
 * Passes a list of news or social items to the stage media fragment as a Kotlin Function1 and
 * returns whatever the fragment's handler returns.
 */
package com.taltanix.bw.ui.fragment.detail.stage;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class StageMediaListHandler implements Function1 {
    // Selects which fragment callback invoke() dispatches to
    public final int id;
    public final StageDetailChildMediaFragment fragment;

    public StageMediaListHandler(StageDetailChildMediaFragment stageDetailChildMediaFragment, int i) {
        this.id = i;
        this.fragment = stageDetailChildMediaFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 updates news items and every other id updates social items. The argument must be an
        // ArrayList or the cast throws.
        switch (this.id) {
            case 0:
                return StageDetailChildMediaFragment.onNewsItemsChanged(this.fragment, (ArrayList) obj);
            default:
                return StageDetailChildMediaFragment.onSocialItemsChanged(this.fragment, (ArrayList) obj);
        }
    }
}
