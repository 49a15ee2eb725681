package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

/**
 * One flag shared between a parent screen and its tabs: a tab posts true when its data is
 * ready, and the parent observes it (for example to update its tab titles).
 */
class SingleLiveDataViewModel : ViewModel() {

    val loadingState = MutableLiveData<Boolean>()

    /** The same flag; some tabs post it under this name. */
    val loadingStateLiveData: MutableLiveData<Boolean> get() = loadingState
}
