/*
 * Holds the stage draw data a sport screen observes; callers set it directly, and null is allowed.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.taltanix.bw.data.models.shared.StageDrawRawData

class SportViewModel(application: Application) : AndroidViewModel(application) {

    // Observables
    val items = MutableLiveData<StageDrawRawData?>()
}
