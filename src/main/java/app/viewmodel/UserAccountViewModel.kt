package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltanix.bw.data.models.user.account.UserApiRenewToken

/**
 * The user account view model: a renewed token, or the message of the error a request gave
 * (TaggedHolder kind 26 and the account callbacks post them).
 */
class UserAccountViewModel : ViewModel() {
    val renewedToken = MutableLiveData<UserApiRenewToken.Response>()
    val errorMessage = MutableLiveData<String>()
}
