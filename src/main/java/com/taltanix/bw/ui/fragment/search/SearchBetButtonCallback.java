/*
 * No-argument callback shared by five search fragments: it keeps a fragment typed as
 * BaseChildFragment, a bonus name and an index. On invoke it casts the fragment to the concrete
 * type for that index and passes it with the bonus name to a static open helper, returning that
 * helper's result.
 */
package com.taltanix.bw.ui.fragment.search;

import com.taltanix.bw.ui.fragment.base.BaseChildFragment;

import kotlin.jvm.functions.Function0;

/* Button callback of the search fragments; the index selects which fragment type it serves. */
public final class SearchBetButtonCallback implements Function0 {
    public final int index;
    public final BaseChildFragment fragment;
    public final String bonusName;

    public SearchBetButtonCallback(BaseChildFragment fragment, String bonusName, int index) {
        this.index = index;
        this.fragment = fragment;
        this.bonusName = bonusName;
    }

    @Override public final Object invoke() {
        // The index must agree with the stored fragment's class: 0 All, 1 Leagues, 2 Matches, 3
        // Players, any other value Teams; a mismatch makes the cast throw ClassCastException.
        switch (index) {
            case 0: return SearchChildAllFragment$setBetwayButton$1.openLink((SearchChildAllFragment) fragment, bonusName);
            case 1: return SearchChildLeaguesFragment$setBetwayButton$1.openStageUrl((SearchChildLeaguesFragment) fragment, bonusName);
            case 2: return SearchChildMatchesFragment$setBetwayButton$1.openUrl((SearchChildMatchesFragment) fragment, bonusName);
            case 3: return SearchChildPlayersFragment$setBetwayButton$1.openLink((SearchChildPlayersFragment) fragment, bonusName);
            default: return SearchChildTeamsFragment$setBetwayButton$1.openLink((SearchChildTeamsFragment) fragment, bonusName);
        }
    }
}
