/*
 * Adapts a list of match items to per-sport row holders: the sport from sportInterface.getSport()
 * picks the binding and holder class at creation, and the same check at bind time binds only a
 * holder of the matching class. ListAdapter diffs submitted lists with BetDiffCallback(2).
 * American football, cricket and tennis holders share the odds setting resolved once when the
 * adapter is built, while the default branch resolves it again for every holder it creates.
 */
package app.clicks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.SportUtils
import app.diff.BetDiffCallback
import app.matches.adapter.CricketHolder
import app.matches.adapter.MatchHolder
import app.matches.adapter.MatchHolderWithBall
import app.matches.adapter.MatchViewHolder
import app.remoteconfig2.RemoteConfigs
import app.config.FeatureFlags
import app.ui.binding2.AdapterSectionBinding
import app.ui.binding2.AdapterSectionExtendedBinding
import app.ui.binding2.ComponentItemBinding
import app.ui.binding2.MatchPageBinding
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MatchesListType
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.odds.data.enums.OddsRemoteConfig

class SportMatchesAdapter(
    val activeFragment: ActiveFragmentEnum,
    val matchesListType: MatchesListType,
    val sportInterface: BaseChildFragment<*>
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    BetDiffCallback(2)
) {

    // Odds are switched off when the flag forces it and the feature is not enabled
    val oddsConfig: OddsRemoteConfig = run {
        var oddsConfig = RemoteConfigs.getOddsRemoteConfig()
        if (FeatureFlags.oddsRestricted && !FeatureFlags.isOddsAllowed()) {
            oddsConfig = OddsRemoteConfig.DISABLED
        }
        oddsConfig
    }

    /**
     * Holds SportUtils.getSportIconRes for the adapter's sport, computed once at construction and
     * passed only to the American football and tennis holders.
     */
    val sportIndex: Int = run {
        val defaultSport: Sport = SportUtils.defaultSport
        SportUtils.getSportIconRes(sportInterface.getSport())
    }

    /**
     * getItemViewType is not overridden, so every row shares one view type and the sport alone
     * decides the holder. A holder whose class does not match the current sport is left unbound
     * rather than cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (sportInterface.getSport()) {
            Sport.AMERICAN_FOOTBALL -> if (holder is MatchHolderWithBall) {
                // Each holder gets the item, this adapter and the position, so it can call back
                // into the adapter.
                holder.bindItem(getItem(position), this@SportMatchesAdapter, position)
            }

            Sport.CRICKET -> if (holder is CricketHolder) {
                holder.bindItem(getItem(position), this@SportMatchesAdapter, position)
            }

            Sport.TENNIS -> if (holder is MatchViewHolder) {
                holder.bindItem(getItem(position), this@SportMatchesAdapter, position)
            }

            else -> if (holder is MatchHolder) {
                holder.bindItem(getItem(position), this@SportMatchesAdapter, position)
            }
        }
    }

    /**
     * The type argument is ignored; inflation and the holder class follow the current sport.
     * Cricket holders get neither activeFragment nor sportIndex, tennis holders get no
     * activeFragment, and the default holder gets no sportIndex.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        when (sportInterface.getSport()) {
            Sport.AMERICAN_FOOTBALL -> ComponentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            ).let { view ->
                return MatchHolderWithBall(
                    view,
                    activeFragment,
                    matchesListType,
                    oddsConfig,
                    sportIndex,
                    sportInterface
                )
            }

            Sport.CRICKET -> AdapterSectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            ).let { view ->
                return CricketHolder(
                    view,
                    matchesListType,
                    oddsConfig,
                    sportInterface
                )
            }

            Sport.TENNIS -> AdapterSectionExtendedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            ).let { view ->
                return MatchViewHolder(
                    view,
                    matchesListType,
                    oddsConfig,
                    sportIndex,
                    sportInterface
                )
            }

            else -> MatchPageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            ).let { view ->
                val oddsConfig = RemoteConfigs.getOddsRemoteConfig().let {
                    // Applies the same rule as the oddsConfig field but reads the remote config
                    // again, so holders in this branch use the value current when they are created
                    // rather than the one captured when the adapter was built.
                    if (FeatureFlags.oddsRestricted && !FeatureFlags.isOddsAllowed()) {
                        return@let OddsRemoteConfig.DISABLED
                    } else return@let it

                }
                return MatchHolder(
                    view,
                    activeFragment,
                    matchesListType,
                    oddsConfig,
                    sportInterface
                )

            }
        }
    }
}
