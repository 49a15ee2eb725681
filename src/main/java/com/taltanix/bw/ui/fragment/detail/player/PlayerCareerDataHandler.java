/*
 * Adapts the player career fragment to a one-argument Kotlin function, so its list setters can be
 * handed around as callbacks. The id chosen at construction fixes which setter gets the incoming
 * list, and invoke() returns Unit.
 */
package com.taltanix.bw.ui.fragment.detail.player;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayerCareerDataHandler implements Function1 {
    // Selects which fragment callback invoke() dispatches to
    public final int id;
    public final PlayerDetailChildCareerFragment fragment;

    public PlayerCareerDataHandler(PlayerDetailChildCareerFragment playerDetailChildCareerFragment, int i) {
        this.id = i;
        this.fragment = playerDetailChildCareerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 feeds club history, and every other id, negative ones included, feeds national
        // history. A value that is not an ArrayList fails the cast with ClassCastException.
        switch (this.id) {
            case 0:
                this.fragment.setClubHistory((ArrayList) obj);
                return Unit.INSTANCE;
            default:
                this.fragment.setNationalHistory((ArrayList) obj);
                return Unit.INSTANCE;
        }
    }
}
