/*
 * Turns on push messaging as soon as the marketing SDK reports its push module is ready; it holds
 * no state.
 */
package app.core

import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

object PushEnabler : PushModuleReadyListener {

    override fun ready(pushModule: PushModuleInterface) {
        pushModule.pushMessageManager.enablePush()
    }
}
