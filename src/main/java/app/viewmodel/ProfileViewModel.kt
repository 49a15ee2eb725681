package app.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class ProfileViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds a nullable flag, so observers may receive null as well as true or false.
     */
    val dataLive = MutableLiveData<Boolean?>()
}
