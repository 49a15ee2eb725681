/*
 * Holds the upcoming games state: games and count are untyped LiveData for observers, and items
 * keeps the Stage list, which is null until set.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.taltanix.bw.data.models.api.main.Stage

class UpcomingViewModel(application: Application) : AndroidViewModel(application) {

    // UI State - LiveData for reactive UI
    val games = MutableLiveData<Any?>()
    val count = MutableLiveData<Any?>()

    var items: java.util.ArrayList<Stage>? = null
}
