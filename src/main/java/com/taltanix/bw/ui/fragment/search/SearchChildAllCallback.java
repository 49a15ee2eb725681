package com.taltanix.bw.ui.fragment.search;

import compose.ColorSpaceTransferFunction;

import com.taltanix.bw.data.enums.SearchEnum;
import com.taltanix.bw.data.models.search.Popular;
import com.taltanix.bw.data.models.search.Search;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/* Callback chosen by index; the target is a SearchChildAllFragment for indices 0-3
 * and the search result list otherwise. */
public final class SearchChildAllCallback implements Function1 {
    public final int index;
    /**
     * Typed Object because its class depends on index: a SearchChildAllFragment for 0 to 3, and an
     * ArrayList for any other index.
     */
    public final Object target;

    public SearchChildAllCallback(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override public final Object invoke(Object p) {
        switch (index) {
            case 0: return SearchChildAllFragment.setKeyword((SearchChildAllFragment) target, (String) p);
            case 1: return SearchChildAllFragment.setSearchEnum((SearchChildAllFragment) target, (SearchEnum) p);
            case 2: return SearchChildAllFragment.onPopularChanged((SearchChildAllFragment) target, (Popular) p);
            case 3: return SearchChildAllFragment.onSearchChanged((SearchChildAllFragment) target, (Search) p);
            // Here target is the list, not a fragment. Creating this callback with a fragment and
            // an index above 3 throws ClassCastException on invoke.
            default: return SearchChildAllFragment$setSearch$1.populateSearchColumn((ArrayList) target, (ColorSpaceTransferFunction) p);
        }
    }
}
