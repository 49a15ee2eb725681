package app.features

import app.notification.AppPreferences
import com.taltanix.bw.data.models.predictor.UserRegisterPost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun registerUser(registrar: UserRegisterPostListener) {
    // The stored JSON must map to a non-null UserRegisterPost, or the cast throws before switching
    // to Main.
    withContext(Dispatchers.Main, RegisterPostContinuation(registrar,
        com.google.gson.Gson().fromJson(AppPreferences.getString("REGISTER_POST_KEY"), UserRegisterPost::class.java) as UserRegisterPost,
        null) as suspend CoroutineScope.() -> Any?)
}
