/*
 * Shows a list of Match items in a RecyclerView and picks a holder class and layout for each item
 * from the match's sport. getItemViewType returns the sport id. onCreateViewHolder maps that id to
 * one of four holder classes. onBindViewHolder then routes each holder, by its class, to bindItem
 * along with this adapter and the position. The odds config and the sport icon value are fixed
 * when the adapter is constructed and shared by every holder it creates. Items are diffed with
 * BetDiffCallback(0).
 */
package app.stage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff.BetDiffCallback
import app.matches.adapter.CricketHolder
import app.matches.adapter.MatchHolder
import app.matches.adapter.MatchHolderWithBall
import app.matches.adapter.MatchViewHolder
import app.core.SportUtils
import app.remoteconfig2.RemoteConfigs
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MatchesListType
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.ui.fragment.menu.tvchannels.TvChannelsChildFragment
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.odds.data.enums.OddsRemoteConfig
import app.config.FeatureFlags
import app.ui.binding2.MatchPageBinding
import app.ui.binding2.ComponentItemBinding
import app.ui.binding2.AdapterSectionBinding
import app.ui.binding2.AdapterSectionExtendedBinding

class MatchesAdapter(private val sportInterface: TvChannelsChildFragment) : ListAdapter<Match, RecyclerView.ViewHolder>(BetDiffCallback(0)) {
    private val activeFragment = ActiveFragmentEnum.SCORES
    private val listType = MatchesListType.MATCHES
    /**
     * Read once per adapter instance, so feature-flag changes only take effect in adapters built
     * afterwards. When odds are restricted and not allowed, DISABLED replaces whatever the remote
     * config returned.
     */
    private val config: OddsRemoteConfig = RemoteConfigs.getOddsRemoteConfig().let { remoteConfig ->
        if (FeatureFlags.oddsRestricted && !FeatureFlags.isOddsAllowed())
            OddsRemoteConfig.DISABLED
        else
            remoteConfig
    }
    private val sportType: Int

    init {
        val defaultSport = SportUtils.defaultSport
        // Holds the value SportUtils.getSportIconRes returns for the fragment's sport. Only
        // MatchHolderWithBall and MatchViewHolder receive it.
        sportType = SportUtils.getSportIconRes(sportInterface.getSport())
    }

    /**
     * Using the sport id as the view type means RecyclerView recycles holders only among matches
     * of the same sport. A null sportId becomes 0.
     */
    override fun getItemViewType(position: Int) = getItem(position).sportId ?: 0

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Holders are matched by class. A holder of none of these classes is left unbound.
        when (viewHolder) {
            is MatchHolder -> viewHolder.bindItem(
                getItem(position),

                this,
                position
            )
            is MatchHolderWithBall -> viewHolder.bindItem(
                getItem(position),

                this,
                position
            )
            is CricketHolder -> viewHolder.bindItem(getItem(position), this, position)
            is MatchViewHolder -> viewHolder.bindItem(
                getItem(position),
                this,
                position
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Example: a match whose sportId equals Sport.CRICKET.id gets a CricketHolder on
        // AdapterSectionBinding. Any id that matches none of the three sports falls to
        // MatchHolder.
        return if (viewType == Sport.AMERICAN_FOOTBALL.id) {
            // The holders take different arguments: this one gets activeFragment and sportType,
            // CricketHolder gets neither, and MatchViewHolder gets sportType but not
            // activeFragment.
            MatchHolderWithBall(
                ComponentItemBinding.inflate(inflater, parent),
                activeFragment,
                listType,
                config,
                sportType,
                sportInterface
            )
        } else if (viewType == Sport.CRICKET.id) {
            CricketHolder(
                AdapterSectionBinding.inflate(inflater, parent),
                listType,
                config,
                sportInterface
            )
        } else if (viewType == Sport.TENNIS.id) {
            MatchViewHolder(
                AdapterSectionExtendedBinding.inflate(inflater, parent),
                listType,
                config,
                sportType,
                sportInterface
            )
        } else {
            MatchHolder(
                MatchPageBinding.inflate(inflater, parent),
                activeFragment,
                listType,
                config,
                sportInterface
            )
        }
    }
}
