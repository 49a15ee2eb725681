package com.taltanix.bw.ui.fragment.search;

import com.taltanix.bw.data.enums.SearchEnum;

import kotlin.Unit;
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
        // Order is keyword, search enum, popular, search. Keyword and enum are only stored; every
        // other index redraws, as the fragment's popular and search observers do.
        switch (index) {
            case 0: fragment.setKeyword((String) p); return Unit.INSTANCE;
            case 1: fragment.setSearchEnum((SearchEnum) p); return Unit.INSTANCE;
            case 2:
            default: fragment.setViewsOnDataChange(); return Unit.INSTANCE;
        }
    }
}
