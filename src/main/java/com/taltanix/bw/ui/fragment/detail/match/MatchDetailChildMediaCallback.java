/*
 * Receives the media fragment's news and social lists. Code 0 stores the news items and any other
 * code stores the social items. Both branches then call setViewsOnDataChange, so the views are
 * rebuilt after either list changes, and both return Unit.INSTANCE.
 */
package com.taltanix.bw.ui.fragment.detail.match;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MatchDetailChildMediaCallback implements Function1 {
    public final int action;
    public final MatchDetailChildMediaFragment fragment;

    public MatchDetailChildMediaCallback(MatchDetailChildMediaFragment matchDetailChildMediaFragment, int i) {
        this.action = i;
        this.fragment = matchDetailChildMediaFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                this.fragment.setNewsItems((ArrayList) obj);
                this.fragment.setViewsOnDataChange();
                return Unit.INSTANCE;
            default:
                this.fragment.setSocialItems((ArrayList) obj);
                this.fragment.setViewsOnDataChange();
                return Unit.INSTANCE;
        }
    }
}
