/*
 * Builds the upcoming favourite rows from a Stage list and posts the full row list together with
 * the number of real game rows to a TwoLiveDataViewModel.
 */
package app.viewmodel

import app.matches.adapters.AdapterScoreItem
import app.matches.adapters.ViewType
import app.matchstats.MatchItemBuilder
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.mivenix.favourites.data.enums.Sport
import com.taltanix.bw.data.models.api.main.Stage

/**
 * Background job that builds upcoming games.
 */
class UpcomingGamesJob(sport: Sport, additionalItemsObject: Any?, ViewModelFragmentReference: TwoLiveDataViewModel) {
    private val sport: Sport
    /**
     * Must be an ArrayList of Stage or null; any other type makes run throw ClassCastException.
     */
    private val items: Any?
    private val viewModel: TwoLiveDataViewModel

    init {
        this.sport = sport
        this.items = additionalItemsObject
        this.viewModel = ViewModelFragmentReference
    }

    fun run() {
        val combinedList = MatchItemBuilder.buildFavouriteItems(
            sport,
            items as ArrayList<Stage>?,
            ActiveFragmentEnum.UPCOMING
        )
        // Elements that are not AdapterScoreItem get a null type, which matches none of the four
        // excluded kinds, so they are counted.
        val newsList: List<Any> = combinedList.filter {
            (it as? AdapterScoreItem)?.type != ViewType.VIEW_TYPE_STAGE
                && (it as? AdapterScoreItem)?.type != ViewType.VIEW_TYPE_DATE
                && (it as? AdapterScoreItem)?.type != ViewType.VIEW_TYPE_DIVIDER
                && (it as? AdapterScoreItem)?.type != ViewType.VIEW_TYPE_NULL
        }

        val count = newsList.size

        // errorState receives the game count and loadingState receives the full list, including
        // headers and dividers.
        viewModel.errorState.postValue(count)
        viewModel.loadingState.postValue(combinedList)
    }
}
