/*
 * Keeps the loaded value bets response and publishes its bet list for today or tomorrow.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.taltanix.bw.data.enums.lantetix.LanteTixDayEnum
import com.taltanix.bw.data.models.lantetix.LanteTixBet
import com.taltanix.bw.data.models.lantetix.LanteTixValueBets

class LanteTixValueBetsViewModel(application: Application) : AndroidViewModel(application) {

    var valueBets: LanteTixValueBets? = null
    val valueBetsLive = MutableLiveData<List<LanteTixBet>?>()

    /**
     * Posts null while valueBets is unset or has no bets, so observers must handle an empty state
     * for either day.
     */
    fun loadValueBets(day: LanteTixDayEnum) {
        when (day) {
            LanteTixDayEnum.TODAY -> {
                valueBetsLive.postValue(valueBets?.bets?.today)
            }
            LanteTixDayEnum.TOMORROW -> {
                valueBetsLive.postValue(valueBets?.bets?.tomorrow)
            }
        }
    }
}
