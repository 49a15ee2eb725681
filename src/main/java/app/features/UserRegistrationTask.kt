package app.features

import app.notification.AppPreferences
import com.taltanix.bw.data.models.predictor.UserRegisterPost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun registerUser(registrar: UserRegisterPostListener) {
    // Nothing stored gives null, which the listeners take as "not registered yet" (the predictor
    // opens its no-register screen, the quiz form keeps its hints).
    withContext(Dispatchers.Main, RegisterPostContinuation(registrar,
        com.google.gson.Gson().fromJson(AppPreferences.getString("REGISTER_POST_KEY"), UserRegisterPost::class.java) as UserRegisterPost?,
        null) as suspend CoroutineScope.() -> Any?)
}
