package com.taltanix.bw.ui.fragment.search;

import com.taltanix.bw.data.enums.SearchEnum;
import com.taltanix.bw.data.models.search.Popular;
import com.taltanix.bw.data.models.search.Search;

import kotlin.jvm.functions.Function1;

/* Callback that forwards to a SearchChildLeaguesFragment handler chosen by index. */
public final class SearchChildLeaguesCallback implements Function1 {
    public final int index;
    public final SearchChildLeaguesFragment fragment;

    public SearchChildLeaguesCallback(SearchChildLeaguesFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override public final Object invoke(Object p) {
        // Index order is keyword, search enum, popular, search. Any index past 2 is treated as a
        // Search, so a wrong index surfaces as a ClassCastException on p.
        switch (index) {
            case 0: return SearchChildLeaguesFragment.setKeyword(fragment, (String) p);
            case 1: return SearchChildLeaguesFragment.setSearchEnum(fragment, (SearchEnum) p);
            case 2: return SearchChildLeaguesFragment.onPopularChanged(fragment, (Popular) p);
            default: return SearchChildLeaguesFragment.onSearchChanged(fragment, (Search) p);
        }
    }
}
