// Stand-in for the Salesforce Marketing Cloud SDK's ready listener (see SFMCSdk).
package com.salesforce.marketingcloud.sfmcsdk

fun interface SFMCSdkReadyListener {
    fun ready(sdk: SFMCSdk)
}
