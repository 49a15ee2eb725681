package app.marketing

import app.core.PushEnabler
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

/**
 * Runs once the Salesforce Marketing Cloud SDK is ready: asks for its push module, which
 * PushEnabler turns on. MainActivity requests it after the notification permission is granted.
 */
class SdkCallback(private val kind: Int) : SFMCSdkReadyListener {

    override fun ready(sdk: SFMCSdk) {
        sdk.mp(PushEnabler)
    }
}
