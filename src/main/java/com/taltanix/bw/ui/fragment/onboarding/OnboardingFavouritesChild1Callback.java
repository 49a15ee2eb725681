package com.taltanix.bw.ui.fragment.onboarding;

import com.taltanix.bw.data.enums.SearchEnum;

import kotlin.Unit;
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
     * The cast on p must match the index: 0 takes a String and 1 a SearchEnum. A mismatch throws
     * ClassCastException. 2 (popular) and anything else (search result) ignore p and redraw.
     */
    @Override public final Object invoke(Object p) {
        // Indices below 0 or above 3 also reach the search-result case.
        switch (index) {
            case 0: fragment.setKeyword((String) p); return Unit.INSTANCE;
            case 1: fragment.setSearchEnum((SearchEnum) p); return Unit.INSTANCE;
            case 2:
            default: fragment.setViewsOnDataChange(); return Unit.INSTANCE;
        }
    }
}
