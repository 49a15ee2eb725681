/*
 * Fills SearchChildMatchesFragment's list: invoke casts its argument to ColorSpaceTransferFunction
 * and passes it with the stored data and fragment to one of two populateLazyColumn helpers,
 * returning the helper's result.
 */
package com.taltanix.bw.ui.fragment.search;

import compose.ColorSpaceTransferFunction;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/* List content callback of SearchChildMatchesFragment; index 0 is the preloaded list, others the search results. */
public final class SearchChildMatchesPreloadCallback implements Function1 {
    public final int index;
    public final ArrayList data;
    public final SearchChildMatchesFragment fragment;

    public SearchChildMatchesPreloadCallback(ArrayList data, SearchChildMatchesFragment fn, int index) {
        this.index = index;
        this.data = data;
        this.fragment = fn;
    }

    @Override public final Object invoke(Object p) {
        int index = this.index;
        ColorSpaceTransferFunction scope = (ColorSpaceTransferFunction) p;
        // Both helpers share a name but belong to different classes: 0 uses the preloaded one,
        // every other index the search one.
        switch (index) {
            case 0: return SearchChildMatchesFragment$setPreloaded$1.populateLazyColumn(data, fragment, scope);
            default: return SearchChildMatchesFragment$setSearch$1.populateLazyColumn(data, fragment, scope);
        }
    }
}
