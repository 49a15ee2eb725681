/*
 * Builds list content for two search fragments: invoke casts its argument to
 * ColorSpaceTransferFunction and passes it with the stored data list and fragment to a static
 * builder, returning that builder's result.
 */
package com.taltanix.bw.ui.fragment.search;

import compose.ColorSpaceTransferFunction;

import com.taltanix.bw.ui.fragment.base.BaseChildFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/* List content callback; index 0 serves SearchChildAllFragment, others SearchChildLeaguesFragment. */
public final class SearchChildAllPreloadCallback implements Function1 {
    public final int index;
    public final ArrayList data;
    public final BaseChildFragment fragment;

    public SearchChildAllPreloadCallback(ArrayList data, BaseChildFragment fn, int index) {
        this.index = index;
        this.data = data;
        this.fragment = fn;
    }

    @Override public final Object invoke(Object p) {
        int index = this.index;
        ColorSpaceTransferFunction scope = (ColorSpaceTransferFunction) p;
        // Index 0 needs a SearchChildAllFragment for populateLazyColumn; any other index needs a
        // SearchChildLeaguesFragment for buildSearchList; a mismatched fragment throws
        // ClassCastException.
        switch (index) {
            case 0: return SearchChildAllFragment$setPreloaded$1.populateLazyColumn(data, (SearchChildAllFragment) fragment, scope);
            default: return SearchChildLeaguesFragment$setSearch$1.buildSearchList(data, (SearchChildLeaguesFragment) fragment, scope);
        }
    }
}
