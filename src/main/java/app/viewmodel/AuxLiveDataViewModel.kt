package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.taltanix.bw.data.models.lantetix.Accumulator

/**
 * The daily accumulators of the betting tools screen, as the last response delivered them.
 */
class AuxLiveDataViewModel : ViewModel() {

    val value = MutableLiveData<List<Accumulator>?>()
}
