package com.taltanix.bw.ui.fragment.search;

import com.taltanix.bw.data.enums.SearchEnum;

import kotlin.Unit;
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
        // search result; popular and search results ignore p and redraw.
        switch (index) {
            case 0: fragment.setKeyword((String) p); return Unit.INSTANCE;
            case 1: fragment.setSearchEnum((SearchEnum) p); return Unit.INSTANCE;
            case 2:
            default: fragment.setViewsOnDataChange(); return Unit.INSTANCE;
        }
    }
}
