package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.taltanix.bw.data.models.predictor.UserRegisterResponse

/**
 * Success and failure use separate LiveData; registerResponse holds the last successful response,
 * set before registerSuccess posts.
 */
class RegisterViewModel(application: Application) : AndroidViewModel(application) {

    val registerSuccess = MutableLiveData<Boolean>()
    val registerFailure = MutableLiveData<Boolean>()

    var registerResponse: UserRegisterResponse? = null
}
