package app.ui

import com.mivenix.favourites.data.enums.Sport
import com.taltanix.bw.data.models.api.main.Stage

/** Orders the stages of a list for the sport and the user's country, as the scores list shows them. */
object StageSorter {
    fun sortStages(sport: Sport, stages: ArrayList<Stage>, countryCode: String?) {
        stages.sortWith(CompositeComparator(0, StageSportComparator(sport, 0), countryCode))
    }
}
