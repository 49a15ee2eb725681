package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.taltanix.bw.data.models.Teams

class TeamViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The favourite teams: common.ResponseHandler posts the loaded Teams (null when the call
     * failed), FavouritesChildTeamsFragment an empty one when nothing is followed.
     */
    val data = MutableLiveData<Teams?>()
}
