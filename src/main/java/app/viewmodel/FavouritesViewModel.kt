package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.taltanix.bw.data.models.api.main.Stage

class FavouritesViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The favourite stages: TaggedHolder kind 21 posts the loaded list, FavouritesChildLeaguesFragment
     * an empty one when nothing is followed.
     */
    val data = MutableLiveData<ArrayList<Stage>>()
}
