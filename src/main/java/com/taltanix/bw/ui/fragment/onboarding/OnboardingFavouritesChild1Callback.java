package com.taltanix.bw.ui.fragment.onboarding;

import com.taltanix.bw.data.enums.SearchEnum;
import com.taltanix.bw.data.models.search.Popular;
import com.taltanix.bw.data.models.search.Search;

import kotlin.jvm.functions.Function1;

/* Callback that forwards to an OnboardingFavouritesChild1Fragment handler chosen by index. */
public final class OnboardingFavouritesChild1Callback implements Function1 {
    public final int index;
    public final OnboardingFavouritesChild1Fragment fragment;

    public OnboardingFavouritesChild1Callback(OnboardingFavouritesChild1Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * The cast on p must match the index: 0 takes a String, 1 a SearchEnum, 2 a Popular and
     * anything else a Search. A mismatch throws ClassCastException.
     */
    @Override public final Object invoke(Object p) {
        // Indices below 0 or above 3 also reach onSearchResult.
        switch (index) {
            case 0: return OnboardingFavouritesChild1Fragment.onKeywordChanged(fragment, (String) p);
            case 1: return OnboardingFavouritesChild1Fragment.onSearchEnumChanged(fragment, (SearchEnum) p);
            case 2: return OnboardingFavouritesChild1Fragment.onPopularChanged(fragment, (Popular) p);
            default: return OnboardingFavouritesChild1Fragment.onSearchResult(fragment, (Search) p);
        }
    }
}
