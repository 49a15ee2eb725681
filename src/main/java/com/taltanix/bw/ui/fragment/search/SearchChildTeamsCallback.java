package com.taltanix.bw.ui.fragment.search;

import com.taltanix.bw.data.enums.SearchEnum;
import com.taltanix.bw.data.models.search.Popular;
import com.taltanix.bw.data.models.search.Search;

import kotlin.jvm.functions.Function1;

/* Callback that forwards to a SearchChildTeamsFragment handler chosen by index. */
public final class SearchChildTeamsCallback implements Function1 {
    public final int index;
    public final SearchChildTeamsFragment fragment;

    public SearchChildTeamsCallback(SearchChildTeamsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override public final Object invoke(Object p) {
        // Order is keyword, search enum, popular, search. Every index past 2 expects a Search, so
        // pairing a wrong index with p throws ClassCastException.
        switch (index) {
            case 0: return SearchChildTeamsFragment.onKeywordChanged(fragment, (String) p);
            case 1: return SearchChildTeamsFragment.onSearchEnumChanged(fragment, (SearchEnum) p);
            case 2: return SearchChildTeamsFragment.onPopularChanged(fragment, (Popular) p);
            default: return SearchChildTeamsFragment.onSearchChanged(fragment, (Search) p);
        }
    }
}
