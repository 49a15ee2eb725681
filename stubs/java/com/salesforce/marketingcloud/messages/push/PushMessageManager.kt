// Stand-in for the Salesforce Marketing Cloud SDK's push manager (see SFMCSdk): push is enabled
// locally only.
package com.salesforce.marketingcloud.messages.push

class PushMessageManager {
    var isPushEnabled = false
        private set

    fun enablePush() {
        isPushEnabled = true
    }
}
