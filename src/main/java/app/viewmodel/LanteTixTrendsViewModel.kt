/*
 * Keeps the loaded trends response and publishes its market-day list for today or tomorrow.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.taltanix.bw.data.enums.lantetix.LanteTixDayEnum
import com.taltanix.bw.data.models.lantetix.LanteTixTrends
import com.taltanix.bw.data.models.lantetix.LanteTixTrendsMarketDay

class LanteTixTrendsViewModel(application: Application) : AndroidViewModel(application) {

    var trends: LanteTixTrends? = null
    val trendsByDay = MutableLiveData<List<LanteTixTrendsMarketDay>?>()

    /**
     * Posts null while trends is unset or has no markets, so observers must handle an empty state
     * for either day.
     */
    fun loadTrends(day: LanteTixDayEnum) {
        when (day) {
            LanteTixDayEnum.TODAY -> {
                trendsByDay.postValue(trends?.markets?.today)
            }
            LanteTixDayEnum.TOMORROW -> {
                trendsByDay.postValue(trends?.markets?.tomorrow)
            }
        }
    }
}
