/*
 * Fetches the app link entry from the active remote config provider as a JSON string and parses it
 * with Gson into four nullable store and web links, one pair per platform.
 */
package com.taltanix.bw.data.models.config

import app.remoteconfig2.RemoteConfigs
import app.remoteconfig2.FirebaseRemoteConfigHolder
import app.remoteconfig2.HuaweiRemoteConfigHolder

import com.google.gson.Gson

import app.config.FeatureFlags

data class BetwayAppLinkConfig(
    val androidStoreLink:String?,
    val androidWebLink:String?,
    val iOsStoreLink:String?,
    val iOsWebLink:String?
) {
    companion object{
        fun getConfig() : BetwayAppLinkConfig?{
            val gson = Gson()
            val mode = RemoteConfigs.DEFAULT_MODE
            // Firebase remote config when enabled, Huawei remote config otherwise
            val json: String = if (FeatureFlags.useFirebase) {
                FirebaseRemoteConfigHolder.remoteConfig.getString("config_betway_app_link")
            } else {
                HuaweiRemoteConfigHolder.huaweiConfig.getValueAsString("config_betway_app_link")
            }
            // Links absent from the JSON stay null, while malformed JSON makes Gson throw a
            // JsonSyntaxException that is not caught here.
            return gson.fromJson(json, BetwayAppLinkConfig::class.java)
        }
    }
}
