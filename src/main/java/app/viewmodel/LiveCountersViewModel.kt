/*
 * Starts the request for every sport's live counters. The call is enqueued with holders wrapping
 * this view model, and the response returns through them.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ApiCalls
import app.net.TaggedHolder
import app.net.enqueue
import com.taltanix.bw.data.models.SportLiveCounters

class LiveCountersViewModel(application: Application) : AndroidViewModel(application) {

    val counters = MutableLiveData<String>()

    fun loadCounters() {
        val responseInterface = TaggedHolder(18, this)
        ApiCalls.primaryService.getSportsLiveCounters().enqueue(
            TaggedHolder(26, responseInterface)
        )
    }
}
