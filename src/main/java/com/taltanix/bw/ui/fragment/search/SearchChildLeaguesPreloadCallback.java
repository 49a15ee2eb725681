/*
 * Builds the preloaded leagues list: each invoke casts its argument to ColorSpaceTransferFunction
 * and hands it, with both stored lists and the fragment, to buildPreloadedList, returning its
 * result.
 */
package com.taltanix.bw.ui.fragment.search;

import compose.ColorSpaceTransferFunction;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/* List content callback for the preloaded leagues of SearchChildLeaguesFragment. */
public final class SearchChildLeaguesPreloadCallback implements Function1 {
    public final ArrayList stages;
    public final ArrayList data;
    public final SearchChildLeaguesFragment fragment;

    /**
     * The constructor takes data last while the helper receives stages then data, so call sites
     * must pass the two lists in this order.
     */
    public SearchChildLeaguesPreloadCallback(ArrayList stages, SearchChildLeaguesFragment fn,
                                             ArrayList data) {
        this.stages = stages;
        this.data = data;
        this.fragment = fn;
    }

    @Override public final Object invoke(Object p) {
        ColorSpaceTransferFunction it = (ColorSpaceTransferFunction) p;
        return SearchChildLeaguesFragment$setPreloaded$1$1.buildPreloadedList(stages, data, fragment, it);
    }
}
