package responses

import app.network.api.ResponseListener
import app.viewmodel.StreakViewModel
import com.taltanix.bw.data.enums.lantetix.LanteTixDayEnum
import com.taltanix.bw.data.enums.lantetix.LanteTixGameRecordEnum
import com.taltanix.bw.data.models.lantetix.LanteTixStreaks

/**
 * Hands a betting streaks answer to its view model for the day and game record asked: the answer
 * is stored and that list posted; anything else, including null (a failed call), posts an empty
 * list so the screen shows its empty state. The last two values are passed as the streaks screen
 * writes them and are not used.
 */
class StreaksResponseCallback(
    val viewModel: StreakViewModel,
    val day: LanteTixDayEnum,
    val gameRecord: LanteTixGameRecordEnum,
    val mask: Int,
    val flag: Boolean
) : ResponseListener {
    override fun onSuccess(any: Any?) {
        if (any is LanteTixStreaks) {
            viewModel.streaks = any
            viewModel.postStreakList(day, gameRecord)
        } else {
            viewModel.streaksLiveData.postValue(ArrayList())
        }
    }
}
