/*
 * Holds the match info screen state: one MatchLineupGroups whose five lists start empty and are
 * filled in place by coroutines, plus a LiveData for publishing it.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

//infoState.injured is for pitch report
class MatchInfoViewModel(application: Application): AndroidViewModel(application){
    /**
     * The application is kept so that helpers such as PitchReportCoroutine can resolve string
     * resources.
     */
    internal val application =getApplication<Application>()
        @JvmField
        internal val infoState = MatchLineupGroups().apply {
            starters = arrayListOf<Any?>()
            substitutes = arrayListOf<Any?>()
            coaches = arrayListOf<Any?>()
            injured = arrayListOf<Any?>()
            suspended = arrayListOf<Any?>()
        }
        internal val infoLiveData = MutableLiveData<MatchLineupGroups>()
}
