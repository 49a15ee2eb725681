/*
 * Updates SearchChildMatchesFragment from four inputs: keyword text, search category, popular data
 * and search data. The index chooses which instance method receives the cast argument, and invoke
 * returns Unit.INSTANCE.
 */
package com.taltanix.bw.ui.fragment.search;

import com.taltanix.bw.data.enums.SearchEnum;
import com.taltanix.bw.data.models.search.Popular;
import com.taltanix.bw.data.models.search.Search;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Callback that forwards to a SearchChildMatchesFragment handler chosen by index. */
public final class SearchChildMatchesCallback implements Function1 {
    public final int index;
    public final SearchChildMatchesFragment fragment;

    public SearchChildMatchesCallback(SearchChildMatchesFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override public final Object invoke(Object p) {
        // 0 casts to String, 1 to SearchEnum, 2 to Popular and any other index to Search; a value
        // of the wrong type throws ClassCastException.
        switch (index) {
            case 0: fragment.updateKeyword((String) p); return Unit.INSTANCE;
            case 1: fragment.updateSearchEnum((SearchEnum) p); return Unit.INSTANCE;
            case 2: fragment.onPopularChanged((Popular) p); return Unit.INSTANCE;
            default: fragment.onSearchChanged((Search) p); return Unit.INSTANCE;
        }
    }
}
