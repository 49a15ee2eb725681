package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.matches.adapters.AdapterScoreItem

class UpcomingViewModel(application: Application) : AndroidViewModel(application) {

    // UI State - LiveData for reactive UI
    val games = MutableLiveData<Any?>()
    /**
     * Untyped; this class never sets either value.
     */
    val count = MutableLiveData<Any?>()

    var items: java.util.ArrayList<AdapterScoreItem> = java.util.ArrayList<AdapterScoreItem>()
}
