/*
 * Adapts data arriving for twenty-two fragment classes into Kotlin one-argument callbacks, so one
 * class serves screens that observe a list, flag, stage, player detail or title. The constructor
 * stores the fragment as a plain Fragment along with the caseId. invoke casts both the fragment
 * and the incoming value to the types that case expects and hands them to that fragment's handler.
 * Most cases return the handler's own result to the Function1 caller, while cases 4 and 5 call
 * instance methods and return Unit themselves. Pairing a caseId with a fragment of another class
 * fails with a ClassCastException at the first callback.
 */
package com.taltanix.bw.ui.fragment;

import androidx.fragment.app.Fragment;

import com.taltanix.bw.data.models.Teams;
import com.taltanix.bw.data.models.api.main.Stage;
import com.taltanix.bw.data.models.betslip.BetSlipResponse;
import com.taltanix.bw.data.models.detail.PlayerDetail;
import com.taltanix.bw.ui.fragment.base.BaseChildStandingsFragment;
import com.taltanix.bw.ui.fragment.base.BaseChildTopScorersFragment;
import com.taltanix.bw.ui.fragment.bottom.BetSlipBottomSheetDialogFragment;
import com.taltanix.bw.ui.fragment.detail.player.PlayerDetailChildProfileFragment;
import com.taltanix.bw.ui.fragment.detail.player.PlayerDetailChildStatsFragment;
import com.taltanix.bw.ui.fragment.detail.player.PlayerDetailParentFragment;
import com.taltanix.bw.ui.fragment.dialog.IndianContestCodeDialogFragment;
import com.taltanix.bw.ui.fragment.dialog.IndianContestInputDialogFragment;
import com.taltanix.bw.ui.fragment.menu.lantetix.LanteTixChildDailyAccaFragment;
import com.taltanix.bw.ui.fragment.menu.lantetix.LanteTixChildStreaksFragment;
import com.taltanix.bw.ui.fragment.menu.lantetix.LanteTixChildTrendsFragment;
import com.taltanix.bw.ui.fragment.menu.lantetix.LanteTixChildValueBetsFragment;
import com.taltanix.bw.ui.fragment.menu.tvchannels.TvChannelsChildFragment;
import com.taltanix.bw.ui.fragment.menu.tvchannels.TvChannelsParentFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainFragmentCallback implements Function1 {
    // Selects which fragment callback this instance forwards to.
    public final int caseId;
    /**
     * Typed as Fragment because each case uses a different fragment class; the cast in invoke
     * restores the concrete type.
     */
    public final Fragment fragment;

    public MainFragmentCallback(Fragment fragment, int i) {
        this.caseId = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            // Cases 0 to 3 serve the favourites screens. Leagues and matches take lists, teams
            // take a Teams object, and the parent takes a Boolean for its title.
            case 0:
                return FavouritesChildLeaguesFragment.onStagesLoaded((FavouritesChildLeaguesFragment) this.fragment, (ArrayList) obj);
            case 1:
                return FavouritesChildMatchesFragment.onMatchesLoaded((FavouritesChildMatchesFragment) this.fragment, (ArrayList) obj);
            case 2:
                return FavouritesChildTeamsFragment.onTeamsChanged((FavouritesChildTeamsFragment) this.fragment, (Teams) obj);
            case 3:
                return FavouritesParentFragment.onUpdateTitleChanged((FavouritesParentFragment) this.fragment, (Boolean) obj);
            case 4:
                ((MediaChildBetwayFansFragment) this.fragment).onSocialItemsChanged((ArrayList) obj);
                return Unit.INSTANCE;
            case 5:
                ((MediaChildNewsFragment) this.fragment).setNewsItems((ArrayList) obj);
                ((MediaChildNewsFragment) this.fragment).setViewsOnDataChange();
                return Unit.INSTANCE;
            case 6:
                return MediaChildSocialFragment.applySocialItems((MediaChildSocialFragment) this.fragment, (ArrayList) obj);
            case 7:
                return MediaChildVideosFragment.updateSocialItems((MediaChildVideosFragment) this.fragment, (ArrayList) obj);
            case 8:
                // Standings receive a single Stage, while top scorers in case 9 receive a list.
                return BaseChildStandingsFragment.onStageLoaded((BaseChildStandingsFragment) this.fragment, (Stage) obj);
            case 9:
                return BaseChildTopScorersFragment.setAdapterItems((BaseChildTopScorersFragment) this.fragment, (ArrayList) obj);
            case 10:
                return BetSlipBottomSheetDialogFragment.onBetSlipResponse((BetSlipBottomSheetDialogFragment) this.fragment, (BetSlipResponse) obj);
            case 11:
                // The profile and parent player screens both take a whole PlayerDetail, while the
                // stats screen takes only one PlayerDetail.Stat.
                return PlayerDetailChildProfileFragment.handleParentData((PlayerDetailChildProfileFragment) this.fragment, (PlayerDetail) obj);
            case 12:
                return PlayerDetailChildStatsFragment.handleStatChange((PlayerDetailChildStatsFragment) this.fragment, (PlayerDetail.Stat) obj);
            case 13:
                return PlayerDetailParentFragment.handlePlayerDetail((PlayerDetailParentFragment) this.fragment, (PlayerDetail) obj);
            case 14:
                // Both contest dialogs, cases 14 and 15, receive a Boolean result.
                return IndianContestCodeDialogFragment.handleValidationResult((IndianContestCodeDialogFragment) this.fragment, (Boolean) obj);
            case 15:
                return IndianContestInputDialogFragment.onViewModelResult((IndianContestInputDialogFragment) this.fragment, (Boolean) obj);
            // Cases 16 to 20 take a List rather than an ArrayList, so any List implementation
            // passes the cast.
            case 16:
                return LanteTixChildDailyAccaFragment.onDataChanged((LanteTixChildDailyAccaFragment) this.fragment, (List) obj);
            case 17:
                return LanteTixChildStreaksFragment.handleStreaksData((LanteTixChildStreaksFragment) this.fragment, (List) obj);
            case 18:
                return LanteTixChildTrendsFragment.onTrendsLoaded((LanteTixChildTrendsFragment) this.fragment, (List) obj);
            case 19:
                return LanteTixChildValueBetsFragment.onBetsLoaded((LanteTixChildValueBetsFragment) this.fragment, (List) obj);
            case 20:
                return TvChannelsChildFragment.onChannelsLoaded((TvChannelsChildFragment) this.fragment, (List) obj);
            // Every caseId above 20, and any negative one, reaches this title update, which
            // expects a String.
            default:
                return TvChannelsParentFragment.updateTitle((TvChannelsParentFragment) this.fragment, (String) obj);
        }
    }
}
