/*
 * Lets the team media fragment receive news or social item lists as Kotlin Function1 callbacks and
 * returns its handler's result.
 */
package com.taltanix.bw.ui.fragment.detail.team;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class TeamMediaListHandler implements Function1 {
    // Selects which fragment callback invoke() dispatches to
    public final int id;
    public final TeamDetailChildMediaFragment fragment;

    public TeamMediaListHandler(TeamDetailChildMediaFragment teamDetailChildMediaFragment, int i) {
        this.id = i;
        this.fragment = teamDetailChildMediaFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 routes to news items and any other id to social items. An argument that is not an
        // ArrayList fails the cast.
        switch (this.id) {
            case 0:
                return TeamDetailChildMediaFragment.onNewsItemsChanged(this.fragment, (ArrayList) obj);
            default:
                return TeamDetailChildMediaFragment.onSocialItemsChanged(this.fragment, (ArrayList) obj);
        }
    }
}
