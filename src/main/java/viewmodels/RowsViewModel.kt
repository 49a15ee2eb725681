package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the last list of rows a request returned (TaggedHolder kind 21 posts it).
 */
class RowsViewModel : ViewModel() {
    val rows = MutableLiveData<ArrayList<*>>()
}
