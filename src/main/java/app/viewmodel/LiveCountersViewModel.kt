package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ApiCalls
import app.dispatch.DispatchAdapter
import app.net.TaggedHolder
import com.taltanix.bw.data.models.SportLiveCounters

class LiveCountersViewModel(application: Application) : AndroidViewModel(application) {

    val counters = MutableLiveData<List<SportLiveCounters>>()

    /**
     * Each call sends a fresh request; no result is cached here, so repeated calls mean repeated
     * network traffic.
     */
    fun loadCounters() {
        val responseInterface = DispatchAdapter(18, this)
        ApiCalls.primaryService.getSportsLiveCounters().enqueue(
            TaggedHolder(26, responseInterface)
        )
    }
}
