package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltanix.bw.data.enums.lantetix.LanteTixDayEnum
import com.taltanix.bw.data.enums.lantetix.LanteTixGameRecordEnum
import com.taltanix.bw.data.models.lantetix.LanteTixStreakMatchDay
import com.taltanix.bw.data.models.lantetix.LanteTixStreaks

/**
 * The betting tools streaks: the last answer, and the matches of the day and game record picked.
 */
class StreakViewModel : ViewModel() {

    /** The streaks the last answer brought (null before one came). */
    var streaks: LanteTixStreaks? = null

    val streaksLiveData = MutableLiveData<List<LanteTixStreakMatchDay>?>()

    /** Posts the stored streaks of [day] and [gameRecord]; with none stored, observers get null. */
    fun postStreakList(day: LanteTixDayEnum, gameRecord: LanteTixGameRecordEnum) {
        val streak = streaks?.streaks
        val list = when (gameRecord) {
            LanteTixGameRecordEnum.WINS -> when (day) {
                LanteTixDayEnum.TODAY -> streak?.todayWins
                LanteTixDayEnum.TOMORROW -> streak?.tomorrowWins
            }
            LanteTixGameRecordEnum.LOSSES -> when (day) {
                LanteTixDayEnum.TODAY -> streak?.todayLosses
                LanteTixDayEnum.TOMORROW -> streak?.tomorrowLosses
            }
        }
        streaksLiveData.postValue(list)
    }
}
