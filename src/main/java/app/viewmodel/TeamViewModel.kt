package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class TeamViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Untyped holder that this class never sets, so writers and observers agree on the type.
     */
    val data = MutableLiveData<Any?>()
}
