/*
 * Turns Firebase and Huawei fetch results into a preference flag, a log line, an optional EventBus
 * post and a call to onFetched with the minimum version code read through RemoteConfigs.
 */
package app.remoteconfig2

import app.logging.Logger
import app.notification.AppPreferences
import app.remoteconfig2.HuaweiRemoteConfigHolder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.huawei.agconnect.remoteconfig.ConfigValues
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.taltanix.bw.root.data.models.bus.BusEventOnRemoteConfigChanged
import org.greenrobot.eventbus.EventBus

/**
 * One instance serves both the Firebase and Huawei callbacks. Every outcome ends in onFetched with
 * the minimum version code, so a failed fetch never holds the caller back.
 */
class RemoteConfigFetchListener(private val onFetched: (Long) -> Unit) :
    OnCompleteListener<Boolean>,
    OnSuccessListener<ConfigValues>,
    OnFailureListener {
    // Firebase callback
    override fun onComplete(task: Task<Boolean>) {
        // REMOTE_CONFIG_FETCHED is set only for a successful task; a failed fetch leaves it as it
        // was.
        if (task.isSuccessful) {
            AppPreferences.putBoolean("REMOTE_CONFIG_FETCHED", true)
            // For fetchAndActivate, true means this call activated newly fetched values, so only
            // then is the change event posted.
            val success = task.result as Boolean
            Logger.log("#GoogleRemoteConfigWrapper#", "fetchAndActivate", "Success: $success")
            if (success) {
                EventBus.getDefault().post(BusEventOnRemoteConfigChanged(FirebaseRemoteConfigHolder::class.java))
            }
        } else {
            Logger.log("#GoogleRemoteConfigWrapper#", "fetchAndActivate", "Failure")
        }

        onFetched(RemoteConfigs.getMinVersionCode())
    }

    // Huawei callback
    override fun onSuccess(values: ConfigValues?) {
        // Applying the fetched values first lets getMinVersionCode below read them rather than the
        // earlier ones.
        HuaweiRemoteConfigHolder.huaweiConfig.apply(values)

        AppPreferences.putBoolean("REMOTE_CONFIG_FETCHED", true)
        Logger.log("#HuaweiRemoteConfigWrapper#", "fetchAndActivate", "Success")
        onFetched(RemoteConfigs.getMinVersionCode())
    }

    override fun onFailure(e: Exception) {
        Logger.log("#HuaweiRemoteConfigWrapper#", "fetchAndActivate", "Failure")

        // On failure the minimum comes from values already applied, which is 0 from the defaults
        // if nothing was ever fetched.
        onFetched(RemoteConfigs.getMinVersionCode())
    }
}
