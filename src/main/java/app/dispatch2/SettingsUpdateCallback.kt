package app.dispatch2

import app.logging.Logger
import app.notification.MessageWrapper
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.models.message.SettingsUpdateResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The push server's answer to one sport's settings update (ActionFunction kind 4), as written in
 * e3.TeamActionListener's k/e: the sport's NOTIFICATION_SETTINGS_SET_ON_PUSH_SERVER flag follows
 * the response status; a failed request stores false (which schedules a retry).
 */
class SettingsUpdateCallback(val sport: Sport) : Callback<SettingsUpdateResponse> {

    override fun onResponse(call: Call<SettingsUpdateResponse>, response: Response<SettingsUpdateResponse>) {
        val rawResponse = response.raw()
        Logger.log("#MessageWrapper#", "sendSettingsUpdate", rawResponse.code.toString())
        MessageWrapper.setSportSettingsSetOnPushServer(sport, rawResponse.isSuccessful)
    }

    override fun onFailure(call: Call<SettingsUpdateResponse>, t: Throwable) {
        Logger.logError("sendSettingsUpdate", t.message)
        MessageWrapper.setSportSettingsSetOnPushServer(sport, false)
    }
}
