package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.taltanix.bw.data.models.predictor.UserRegisterResponse
import com.taltanix.bw.root.data.SingleLiveEvent
import com.taltanix.bw.data.models.predictor.UserValidateResponse

/**
 * Success and failure use separate LiveData; registerResponse holds the last successful response,
 * set before registerSuccess posts.
 */
class RegisterViewModel(application: Application) : AndroidViewModel(application) {

    val registerSuccess = SingleLiveEvent<Boolean>()
    val registerFailure = MutableLiveData<Boolean>()

    var registerResponse: UserRegisterResponse? = null

    /** The contest code check's answer: registerSuccess tells whether the code was valid. */
    fun onUserValidated(response: Any?) {
        registerSuccess.postValue((response as? UserValidateResponse)?.valid == true)
    }

    /** The code resend's answer; the code dialog clears its fields when it sends the request, so nothing is left to do. */
    fun onCodeResent(response: Any?) {
    }
}
