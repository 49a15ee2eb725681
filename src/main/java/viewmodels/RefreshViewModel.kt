package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A refresh request for a detail screen (scoped to the parent fragment): any value posted to
 * refreshLiveData makes the screen fetch its data again.
 */
class RefreshViewModel : ViewModel() {
    val refreshLiveData = MutableLiveData<Boolean>()
}
