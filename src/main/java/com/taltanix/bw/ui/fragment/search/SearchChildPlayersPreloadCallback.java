/*
 * Fills SearchChildPlayersFragment's list: invoke casts its argument to ColorSpaceTransferFunction
 * and passes it with the stored data and fragment to populatePlayerList or populateSearchResults,
 * returning the result.
 */
package com.taltanix.bw.ui.fragment.search;

import compose.ColorSpaceTransferFunction;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/* List content callback of SearchChildPlayersFragment; index 0 is the preloaded list, others the search results. */
public final class SearchChildPlayersPreloadCallback implements Function1 {
    public final int index;
    /**
     * List handed to whichever builder runs; the same instance is used on every invoke.
     */
    public final ArrayList data;
    public final SearchChildPlayersFragment fragment;

    public SearchChildPlayersPreloadCallback(ArrayList data, SearchChildPlayersFragment fn, int index) {
        this.index = index;
        this.data = data;
        this.fragment = fn;
    }

    @Override public final Object invoke(Object p) {
        int index = this.index;
        ColorSpaceTransferFunction scope = (ColorSpaceTransferFunction) p;
        // Only 0 selects populatePlayerList; any other value, negatives included, goes to
        // populateSearchResults with the same data list.
        switch (index) {
            case 0: return SearchChildPlayersFragment$setPreloaded$1.populatePlayerList(data, fragment, scope);
            default: return SearchChildPlayersFragment$setSearch$1.populateSearchResults(data, fragment, scope);
        }
    }
}
