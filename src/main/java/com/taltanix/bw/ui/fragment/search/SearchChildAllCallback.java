package com.taltanix.bw.ui.fragment.search;

import compose.ColorSpaceTransferFunction;

import com.taltanix.bw.data.enums.SearchEnum;

import java.util.ArrayList;

import kotlin.Unit;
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
            case 0: ((SearchChildAllFragment) target).setKeyword((String) p); return Unit.INSTANCE;
            case 1: ((SearchChildAllFragment) target).setSearchEnum((SearchEnum) p); return Unit.INSTANCE;
            // Popular and search results ignore p and redraw, as the fragment's observers do.
            case 2:
            case 3: ((SearchChildAllFragment) target).setViewsOnDataChange(); return Unit.INSTANCE;
            // Here target is the list, not a fragment. Creating this callback with a fragment and
            // an index above 3 throws ClassCastException on invoke.
            default: return SearchChildAllFragment$setSearch$1.populateSearchColumn((ArrayList) target, (ColorSpaceTransferFunction) p);
        }
    }
}
