/*
 * Feeds a RecyclerView with one flat, diffed list that mixes Stage header rows and Match rows.
 * setItems launches a coroutine in the given lifecycle scope. StageDataLoader then builds the rows
 * while holding loadLock, records which stages are open in expandedStageIds, and returns the list
 * through applyLoadedItems on the main thread. The row kind picks the view type. For matches, the
 * sport from sportInterface picks one of four holder classes, both when a holder is created and
 * when it is bound.
 */
package app.clicks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MatchesListType
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.ui.fragment.ScoresChildFragment
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.odds.data.enums.OddsRemoteConfig
import kotlinx.coroutines.sync.Mutex
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.matches.adapter.ExpandableStageViewHolder as StageHolder
import app.matches.adapter.MatchHolder
import app.matches.adapter.MatchHolderWithBall
import app.matches.adapter.CricketHolder
import app.matches.adapter.MatchViewHolder
import app.ui3.MultiHolder
import app.ui.binding2.MatchPageBinding
import app.ui.binding2.ComponentItemBinding
import app.ui.binding2.AdapterSectionBinding
import app.ui.binding2.AdapterSectionExtendedBinding
import app.ui.component.ItemScoresStageBinding as StageRowBinding
import app.core.SportUtils
import app.diff.BetDiffCallback
import app.remoteconfig2.RemoteConfigs
import app.config.FeatureFlags

class ScoresStageAdapter(
  val activeFragmentEnum: ActiveFragmentEnum,
  val matchesListType: MatchesListType,
  val adapterOnDataReadyInterface: ScoresChildFragment,
  val sportInterface: ScoresChildFragment
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

  /**
   * False until StageDataLoader.load runs its first expansion pass; while false, each stage gets
   * its default expansion, and after that the state already in expandedStageIds is kept.
   */
  var stagesLoaded = false
  /**
   * Ids of stages whose matches are shown; StageDataLoader puts a stage's matches right after its
   * row only when its id is here, and the linked set ignores duplicates.
   */
  val expandedStageIds = linkedSetOf<String>()
  /**
   * StageDataLoader.load holds this for its whole run, so two loads started close together build
   * and submit their lists one after another.
   */
  val loadLock = Mutex()
  /**
   * Read once at construction: when odds are restricted and not allowed, DISABLED replaces the
   * remote value for the holders that receive this field.
   */
  val oddsConfig: OddsRemoteConfig =
    RemoteConfigs.getOddsRemoteConfig().let { config ->
      if (FeatureFlags.oddsRestricted && !FeatureFlags.isOddsAllowed()) {
        OddsRemoteConfig.DISABLED
      } else {
        config
      }
    }
  /**
   * Worked out from the sport at construction time and passed to the American football and tennis
   * holders.
   */
  val sportCode = SportUtils.getSportIconRes(sportInterface.getSport())

  /**
   * Builds the rows from the stages in the background (FetchSportCoroutine, then StageDataLoader)
   * and hands them back through applyLoadedItems.
   */
  fun setItems(items: Any?, scope: LifecycleCoroutineScope) {
    // A null items value passes through the cast, but a non-null value that is not an ArrayList
    // throws ClassCastException.
    @Suppress("UNCHECKED_CAST")
    scope.launch(block = FetchSportCoroutine(this, items as ArrayList<*>?, scope, null) as suspend CoroutineScope.() -> Unit)
  }

  /** Shows the rows StageDataLoader built. */
  fun applyLoadedItems(items: ArrayList<*>) {
    // toList copies the rows, so later changes to the caller's ArrayList don't alter the list
    // ListAdapter diffs against.
    submitList(items.toList())
  }

  fun setStageExpanded(stageId: String?, expanded: Boolean) {
    // A null id is ignored; adding an id already present or removing an absent one changes
    // nothing.
    stageId ?: return

    if (expanded) {
      expandedStageIds.add(stageId)
    } else {
      expandedStageIds.remove(stageId)
    }
  }

  override fun getItemViewType(position: Int): Int {
    val item = getItem(position)

    // Any other row falls back to the base adapter's type, 0, which onCreateViewHolder rejects.
    return when (item) {
      is Stage -> STAGE_TYPE
      is Match -> MATCH_TYPE
      else -> super.getItemViewType(position)
    }
  }

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    val item = getItem(position)
    when (item) {
      is Stage -> {
        // set data to the view holder
        val stageItem = viewHolder as? StageHolder
        stageItem?.bindStage(item, MultiHolder(1, this, item))
      }
      is Match -> {
        // The sport is read again at bind time and must match the one used at creation, because
        // the safe casts below silently skip binding a holder of another class.
        when (sportInterface.getSport()) {
          Sport.AMERICAN_FOOTBALL -> {
            val matchItem = viewHolder as? MatchHolderWithBall
            matchItem?.bindItem(
              item = item,
              adapter = this,
              position = position
            )
          }
          Sport.CRICKET -> {
            val matchItem = viewHolder as? CricketHolder
            matchItem?.bindItem(
              item = item,
              adapter = this,
              position = position
            )
          }
          Sport.TENNIS -> {
            val matchItem = viewHolder as? MatchViewHolder
            matchItem?.bindItem(
              item = item,
              adapter = this,
              position = position
            )
          }
          else -> {
            val matchItem = viewHolder as? MatchHolder
            matchItem?.bindItem(
              item = item,
              adapter = this,
              position = position
            )
          }
        }
      }
    }
  }

  // Create the required ViewHolder using passed viewType. None of the data should be bound here.
  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      STAGE_TYPE -> {
        val binding = StageRowBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        StageHolder(
          binding = binding,
          adapter = this,
          sportInterface = sportInterface
        )
      }
      MATCH_TYPE -> {
        // Sports other than the three named here use MatchPageBinding and MatchHolder.
        when (sportInterface.getSport()) {
          Sport.AMERICAN_FOOTBALL -> {
            val matchBinding =
              ComponentItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
            MatchHolderWithBall(
              binding = matchBinding,
              activeFragmentEnum = this.activeFragmentEnum,
              matchesListType = this.matchesListType,
              oddsRemoteConfig = oddsConfig,
              ballDrawable = sportCode,
              sportInterface = sportInterface
            )
          }
          Sport.CRICKET -> {
            val matchBinding = AdapterSectionBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
            CricketHolder(
              binding = matchBinding,
              matchesListType = this.matchesListType,
              oddsRemoteConfig = oddsConfig,
              sportInterface = sportInterface
            )
          }
          Sport.TENNIS -> {
            val matchBinding =
              AdapterSectionExtendedBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
            MatchViewHolder(
              binding = matchBinding,
              matchesListType = this.matchesListType,
              oddsRemoteConfig = oddsConfig,
              ballIconRes = sportCode,
              sportInterface = sportInterface
            )
          }
          else -> {
            val matchBinding =
              MatchPageBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
            // This branch applies the same DISABLED rule as oddsConfig, but reads the remote
            // config and flags again each time a holder is created.
            val config = RemoteConfigs.getOddsRemoteConfig()
            val oddsRemoteConfig =
              if (FeatureFlags.oddsRestricted && !FeatureFlags.isOddsAllowed()) {
                OddsRemoteConfig.DISABLED
              } else {
                config
              }
            MatchHolder(
              binding = matchBinding,
              activeFragmentEnum = this.activeFragmentEnum,
              matchesListType = this.matchesListType,
              oddsRemoteConfig = oddsRemoteConfig,
              sportInterface = sportInterface
            )
          }
        }
      }
      else -> {
        // Reached for any type other than the two constants, such as 0 for a row that is neither
        // Stage nor Match.
        throw Throwable("View type not matching")
      }
    }
  }

  companion object {
    /**
     * Kept in the companion object so that it exists before the constructor hands it to
     * ListAdapter.
     */
    val diffCallback = BetDiffCallback<Any>(3)

    private const val STAGE_TYPE = 101
    private const val MATCH_TYPE = 102
  }
}
