package app.features

import app.notification.AppPreferences
import com.google.gson.Gson
import com.taltanix.bw.data.models.predictor.UserRegisterPost
import com.taltanix.bw.data.models.predictor.UserRegisterResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The predictor screens' stored sign-up, as coroutine blocks they launch on Dispatchers.IO:
 * UserRegistrationTask hands the stored post to its listener (registerUser), PasswordComponent the
 * stored register response (ValidateUserContinuation, on the main thread; null when none is stored).
 */
fun UserRegistrationTask(listener: UserRegisterPostListener): suspend CoroutineScope.() -> Unit = {
    registerUser(listener)
}

fun PasswordComponent(listener: UserRegisterResponseListener): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.Main, ValidateUserContinuation(listener,
        Gson().fromJson(AppPreferences.getString("REGISTER_RESPONSE_KEY"), UserRegisterResponse::class.java) as UserRegisterResponse?,
        null) as suspend CoroutineScope.() -> Any?)
}

/** The predictor form's saves: the same work as SaveRegisterPostContinuation/SaveRegisterResponseContinuation. */
fun saveRegisterPost(post: UserRegisterPost?) {
    SaveRegisterPostContinuation(post, null).invokeSuspend(Unit)
}

fun saveRegisterResponse(response: UserRegisterResponse?) {
    SaveRegisterResponseContinuation(response, null).invokeSuspend(Unit)
}
