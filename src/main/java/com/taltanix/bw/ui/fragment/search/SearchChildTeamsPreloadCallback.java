/*
 * Fills SearchChildTeamsFragment's list: each invoke casts its argument to
 * ColorSpaceTransferFunction and forwards it, with the stored data and fragment, to
 * populateTeamList or populateSearchResults, returning that result.
 */
package com.taltanix.bw.ui.fragment.search;

import compose.ColorSpaceTransferFunction;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/* List content callback of SearchChildTeamsFragment; index 0 is the preloaded list, others the search results. */
public final class SearchChildTeamsPreloadCallback implements Function1 {
    public final int index;
    /**
     * The stored reference goes to the builder on every invoke, so later changes to this list are
     * seen by later calls.
     */
    public final ArrayList data;
    public final SearchChildTeamsFragment fragment;

    public SearchChildTeamsPreloadCallback(ArrayList data, SearchChildTeamsFragment fn, int index) {
        this.index = index;
        this.data = data;
        this.fragment = fn;
    }

    @Override public final Object invoke(Object p) {
        int index = this.index;
        ColorSpaceTransferFunction scope = (ColorSpaceTransferFunction) p;
        // Index 0 builds the preloaded team list; any other index, negatives included, builds
        // search results.
        switch (index) {
            case 0: return SearchChildTeamsFragment$setPreloaded$1.populateTeamList(data, fragment, scope);
            default: return SearchChildTeamsFragment$setSearch$1.populateSearchResults(data, fragment, scope);
        }
    }
}
