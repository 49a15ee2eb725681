// Stand-in for the Salesforce Marketing Cloud SDK's push module listener (see SFMCSdk).
package com.salesforce.marketingcloud.sfmcsdk.modules.push

fun interface PushModuleReadyListener {
    fun ready(pushModule: PushModuleInterface)
}
