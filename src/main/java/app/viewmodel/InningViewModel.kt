/*
 * Tracks which innings tab is active. setActiveInning records the choice, marks the model as
 * activated and publishes it.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class InningViewModel(application: Application) : AndroidViewModel(application) {

    var activated = false
    var activeInning = Inning.Inning1
        private set
    val activeInningLive = MutableLiveData<Inning>()

    /**
     * postValue reaches observers later on the main thread, but activeInning and activated are
     * already updated when this returns.
     */
    fun setActiveInning(inning: Inning) {
        activated = true
        activeInning = inning
        activeInningLive.postValue(inning)
    }

    enum class Inning(var index: Int) {
        Inning1(0),
        Inning2(1),
        Inning3(2),
        Inning4(3);

        companion object {
            fun findInning(index: Int?) = InningLookup.findInning(index)
        }
    }
}
