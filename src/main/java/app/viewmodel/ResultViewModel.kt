/*
 * Holds one untyped result as LiveData; observers must cast the value themselves.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class ResultViewModel(application: Application) : AndroidViewModel(application) {
    val result = MutableLiveData<Any>()
}
