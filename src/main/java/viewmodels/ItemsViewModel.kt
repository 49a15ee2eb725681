package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the last list of items a request returned (TaggedHolder kind 19 posts it).
 */
class ItemsViewModel : ViewModel() {
    val items = MutableLiveData<ArrayList<*>>()
}
