// Stand-in for the Salesforce Marketing Cloud SDK's identity (see SFMCSdk): attributes go to the log.
package com.salesforce.marketingcloud.sfmcsdk.components.identity

import android.util.Log

class Identity {
    fun setProfileAttributes(attributes: Map<String, String>) {
        Log.i("SFMCSdk", "setProfileAttributes $attributes")
    }
}
