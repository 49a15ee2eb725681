/*
 * Holds the LiveData that LineupSortCoroutine posts to: the staff list pair for most sports and
 * the position groups for baseball.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.taltanix.bw.data.models.api.main.Team

class LineupViewModel(application: Application): AndroidViewModel(application){
    internal val staffLineup = MutableLiveData<ListPair<ArrayList<Team>>>()
    internal val positionLineup = MutableLiveData<TeamLineupGroups>()
}
