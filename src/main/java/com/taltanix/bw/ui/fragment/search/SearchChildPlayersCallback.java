/*
 * Routes keyword, search category, popular and search updates to static SearchChildPlayersFragment
 * handlers; the index picks the handler and the argument's cast type, and invoke returns whatever
 * that handler returns.
 */
package com.taltanix.bw.ui.fragment.search;

import com.taltanix.bw.data.enums.SearchEnum;
import com.taltanix.bw.data.models.search.Popular;
import com.taltanix.bw.data.models.search.Search;

import kotlin.jvm.functions.Function1;

/* Callback that forwards to a SearchChildPlayersFragment handler chosen by index. */
public final class SearchChildPlayersCallback implements Function1 {
    public final int index;
    public final SearchChildPlayersFragment fragment;

    public SearchChildPlayersCallback(SearchChildPlayersFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override public final Object invoke(Object p) {
        // 0 expects a String, 1 a SearchEnum, 2 a Popular and any other index a Search; a
        // mismatched argument throws ClassCastException.
        switch (index) {
            case 0: return SearchChildPlayersFragment.onKeywordChanged(fragment, (String) p);
            case 1: return SearchChildPlayersFragment.onSearchEnumChanged(fragment, (SearchEnum) p);
            case 2: return SearchChildPlayersFragment.onPopularChanged(fragment, (Popular) p);
            default: return SearchChildPlayersFragment.onSearchChanged(fragment, (Search) p);
        }
    }
}
