package app.clicks

import app.matchstats.MatchItemBuilder.prepareMatchDisplay
import app.ui.StageSorter
import app.data.DateUtils as APP
import com.taltanix.bw.data.models.api.main.Stage
import com.mivenix.favourites.data.enums.Sport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Builds the data shown in the category recyclerview.
 *
 * @property[owner] the adapter which receives the data
 * @property[stageList] the stages that will be displayed
 * @property[sport] the sport which is being loaded
 */
class StageDataLoader(
  private val owner: ScoresStageAdapter,
  private val stageList: ArrayList<Stage>?,
  private val sport: Sport
) {

  /**
   * Builds the list with categories and matches and hands it to the adapter on the main thread.
   */
  suspend fun load() {
    // The lock spans the whole load, so two loads never interleave their changes to
    // expandedStageIds or stagesLoaded on the shared adapter.
    owner.loadLock.withLock {
      if (stageList != null) {
        val currentCountryCode = APP.getCountryCode2()
        // On the first load every non-soccer stage is expanded, and soccer stages follow
        // shouldBeExpanded for the current country.
        stageList.forEach { stage ->
          if (!owner.stagesLoaded) {
            // On the first load use the default expansion, afterwards keep the current one.
            owner.setStageExpanded(
              stage.stageId,
              stage.shouldBeExpanded(sport, currentCountryCode) || sport != Sport.SOCCER,
            )
          } else {
            // Later loads keep each stage's current state, so a stage not seen before stays
            // collapsed.
            owner.setStageExpanded(stage.stageId, owner.expandedStageIds.contains(stage.stageId))
          }
        }

        // Set after the first pass, so only the first load applies the default expansion, even
        // when the list is empty.
        owner.stagesLoaded = true

        // Prepare different display formats for the matches.
        stageList.filter { it.shouldBeExpandedAsDefault }.forEach {
          if (!it.matches.isNullOrEmpty()) {
            it.matches.forEach {
              prepareMatchDisplay(owner.sportInterface.getSport(), it)
            }
          }
        }

        // Sort the categories.
        StageSorter.sortStages(sport, stageList, currentCountryCode)

        val dataList: ArrayList<Any> = arrayListOf()

        stageList.forEach {
          dataList.add(it)
          // A collapsed stage adds only its header row, and its matches are left out.
          if (owner.expandedStageIds.contains(it.stageId)) {
            it.matches?.let { it1 -> dataList.addAll(it1) }
          }
        }

        withContext(Dispatchers.Main) {
          // The adapter gets a copy, not the list built here.
          DataReadyCoroutine(owner, ArrayList(dataList), null).invoke(null, null)
        }
      } else {
        // A null stage list still reaches the adapter, through the empty-data path.
        withContext(Dispatchers.Main) { EmptyDataReadyCoroutine(owner, null).invoke(null, null) }
      }
    }
  }
}
