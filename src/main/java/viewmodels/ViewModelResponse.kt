package viewmodels

import app.network.api.ResponseListener
import app.viewmodel.LanteTixValueBetsViewModel
import com.taltanix.bw.data.enums.lantetix.LanteTixDayEnum
import com.taltanix.bw.data.models.lantetix.LanteTixValueBets

/**
 * Hands a LanteTix value bets answer to its view model for the day asked (kind 0, the only kind
 * the value bets screen sends; app.viewmodel.ResultObserver's kind 0 does the same and is still
 * left out): a LanteTixValueBets answer is stored and that day's bets posted, anything else,
 * including null, posts an empty list so the screen clears.
 */
class ViewModelResponse(
    val kind: Int,
    val model: LanteTixValueBetsViewModel,
    val day: LanteTixDayEnum
) : ResponseListener {
    override fun onSuccess(any: Any?) {
        if (any is LanteTixValueBets) {
            model.valueBets = any
            model.loadValueBets(day)
        } else {
            model.valueBetsLive.postValue(ArrayList())
        }
    }
}
