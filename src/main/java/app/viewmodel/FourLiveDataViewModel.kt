package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.taltanix.bw.data.models.predictor.UserRegisterResponse
import com.taltanix.bw.data.models.predictor.UserValidateResponse

/**
 * Contest account requests of the quiz and predictor forms: loadingState gets the sign-up reply,
 * dataState the code check, errorState the message of a failed request.
 */
class FourLiveDataViewModel : ViewModel() {

    val loadingState = MutableLiveData<UserRegisterResponse>()

    val dataState = MutableLiveData<UserValidateResponse?>()

    val errorState = MutableLiveData<String?>()

    /** The failure callback posts the message under this name; the forms observe errorState. */
    val emptyState: MutableLiveData<String?> get() = errorState
}
