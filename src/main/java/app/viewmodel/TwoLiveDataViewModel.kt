package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.matches.adapters.AdapterScoreItem

/**
 * Upcoming games of a sport as UpcomingGamesJob builds them: loadingState holds the rows and
 * errorState the number of games among them.
 */
class TwoLiveDataViewModel : ViewModel() {

    val loadingState = MutableLiveData<ArrayList<AdapterScoreItem>>()

    val errorState = MutableLiveData<Int>()
}
