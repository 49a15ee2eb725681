/*
 * Turns a list of AdapterScoreItem rows into a mixed RecyclerView list of stage headers, date rows
 * and match rows in several sport-specific layouts. Each item's type value serves as its
 * RecyclerView view type and as the key onCreateViewHolder uses to pick a holder class and
 * binding. onBindViewHolder then casts the holder back by the same type, so the two when-blocks
 * must stay in step. The constructor values, the odds config and the sport icon go to holders when
 * they are created, while rows arrive through submitList and are diffed by BetDiffCallback.
 */
package app.matches.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TaggedBinding as SimpleBinding
import app.core.SportUtils
import app.diff.BetDiffCallback
import app.config.FeatureFlags
import app.matches.adapter.BareViewHolder
import app.matches.adapter.CricketHolder
import app.matches.adapter.LinearHolder
import app.matches.adapter.MatchHolder
import app.matches.adapter.MatchHolderWithBall
import app.matches.adapter.MatchViewHolder
import app.matches.adapter.RootViewHolder
import app.remoteconfig2.RemoteConfigs
import app.net.DispatchHolder as EmptyRowBinding
import databinding.StageRowBinding
import app.ui.binding2.AdapterSectionBinding
import app.ui.binding2.AdapterSectionExtendedBinding
import app.ui.binding2.ComponentItemBinding
import app.ui.binding2.MatchPageBinding
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.measurement.X1_2
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MatchesListType
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.odds.data.enums.OddsRemoteConfig

class MatchesAdapter(
    val activeFragmentEnum: ActiveFragmentEnum,
    val matchesListType: MatchesListType,
    val sportInterface: BaseChildFragment<*>,
) :
    ListAdapter<AdapterScoreItem, RecyclerView.ViewHolder>(BetDiffCallback(7)) {
    /**
     * Read once when the adapter is built and shared by every match holder it creates, so later
     * remote config changes do not reach an existing adapter.
     */
    private val oddsRemoteConfig =
        RemoteConfigs.getOddsRemoteConfig().let { remoteConfig ->
            if (FeatureFlags.oddsEnabled && FeatureFlags.isBettingDisabled().not()) {
                OddsRemoteConfig.DISABLED
            } else {
                remoteConfig
            }
        }
    /**
     * An icon resource for the fragment's sport, computed once and passed only to the tennis and
     * American football holders.
     */
    private val sportId = SportUtils.getSportIconRes(sportInterface.getSport())

    /**
     * The rows on show, as the live, upcoming and favourite match lists set them: a new list goes
     * to the differ (submitList), so the rows change once it has been compared with the old one.
     */
    var matches: List<AdapterScoreItem>
        get() = currentList
        set(value) = submitList(value)

    override fun getItemViewType(position: Int): Int {
        // The enum's value becomes the view type; onCreateViewHolder maps it back to a ViewType
        // and sends any value with no match to the blank holder.
        return getItem(position).type.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each branch casts the holder to the class onCreateViewHolder built for that type, so a
        // type created one way and bound another throws ClassCastException.
        when (item.type) {
            ViewType.VIEW_TYPE_STAGE -> {
                val stageHolder = holder as RootViewHolder
                // A stage row must carry a stage, because item.stage!! throws NullPointerException
                // when it is null.
                stageHolder.bindStage(
                    stageHolder.binding,
                    item.stage!!,
                    false
                )
            }

            // Match holders get the whole item rather than item.match, plus this adapter and the
            // row position.
            ViewType.VIEW_TYPE_MATCH_DEFAULT -> {
                (holder as MatchHolder).bindItem(
                    item,
                    this,
                    position
                )
            }

            ViewType.VIEW_TYPE_MATCH_ONLY_CRICKET -> {
                (holder as CricketHolder).bindItem(
                    item,
                    this,
                    position
                )
            }

            ViewType.VIEW_TYPE_MATCH_ONLY_TENNIS -> {
                (holder as MatchViewHolder).bindItem(
                    item,
                    this,
                    position
                )
            }

            ViewType.VIEW_TYPE_MATCH_ONLY_AMERICAN_FOOTBALL -> {
                (holder as MatchHolderWithBall).bindItem(
                    item,
                    this,
                    position
                )

            }

            ViewType.VIEW_TYPE_DATE -> {
                ((holder as LinearHolder).binding.f as TextView).text = item.date
            }

            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An int with no matching ViewType becomes VIEW_TYPE_NULL and takes the else branch.
        // Full-stage and null rows get holders here but have no branch in onBindViewHolder, so
        // they are never bound.
        return when (ViewType.entries.find { it.value == viewType } ?: ViewType.VIEW_TYPE_NULL) {
            ViewType.VIEW_TYPE_MATCH_DEFAULT -> {
                MatchHolder(
                    MatchPageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    ),
                    activeFragmentEnum, matchesListType, oddsRemoteConfig, sportInterface
                )
            }

            ViewType.VIEW_TYPE_STAGE -> {
                // The stage view is inflated with attachToRoot false and then bound, so
                // RecyclerView can attach it itself.
                RootViewHolder(
                    StageRowBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            2131558517,
                            parent, false
                        )
                    ),
                    sportInterface
                )
            }

            ViewType.VIEW_TYPE_MATCH_ONLY_TENNIS -> {
                // The holders get different arguments. Tennis gets sportId but not
                // activeFragmentEnum, cricket gets neither, and only the default and American
                // football holders get activeFragmentEnum.
                MatchViewHolder(
                    AdapterSectionExtendedBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    ),
                    matchesListType, oddsRemoteConfig, sportId, sportInterface
                )
            }

            ViewType.VIEW_TYPE_MATCH_ONLY_CRICKET -> {
                CricketHolder(
                    AdapterSectionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    ),
                    matchesListType, oddsRemoteConfig, sportInterface
                )
            }

            ViewType.VIEW_TYPE_DATE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_date, parent, false)
                // Fails at creation with the resource name if the date layout lacks its required
                // child, instead of failing later on bind.
                val dateView = ViewBindings.findChildViewById(view, 2131363498) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131363498)
                    )
                // The root is cast to LinearLayout, so a date layout with a different root type
                // throws ClassCastException here.
                LinearHolder(
                    X1_2(25, view as LinearLayout, dateView, false)
                )
            }

            ViewType.VIEW_TYPE_MATCH_ONLY_AMERICAN_FOOTBALL -> {
                MatchHolderWithBall(
                    ComponentItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    ),
                    activeFragmentEnum, matchesListType, oddsRemoteConfig, sportId, sportInterface
                )
            }

            ViewType.VIEW_TYPE_FULL_STAGES -> {
                // Full-stage rows get a bare holder around the inflated view and are never bound.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_full_staged, parent, false)
                    ?: throw NullPointerException("rootView")
                val binding = SimpleBinding(21)
                BareViewHolder(view)
            }

            else -> {
                // Any other type, including VIEW_TYPE_NULL, still gets a holder, so an unknown
                // view type does not end creation with an exception.
                BareViewHolder(
                    EmptyRowBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )

                )
            }

        }
    }

}
