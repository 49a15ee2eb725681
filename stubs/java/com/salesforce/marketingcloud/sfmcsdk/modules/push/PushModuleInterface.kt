// Stand-in for the Salesforce Marketing Cloud SDK's push module (see SFMCSdk).
package com.salesforce.marketingcloud.sfmcsdk.modules.push

import com.salesforce.marketingcloud.messages.push.PushMessageManager

class PushModuleInterface {
    val pushMessageManager = PushMessageManager()
}
