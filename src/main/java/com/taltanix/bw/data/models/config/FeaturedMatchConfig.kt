/*
 * Loads the featured-match list from the active remote config provider, where each entry pairs a
 * category id with a background image, by parsing a JSON array with Gson.
 */
package com.taltanix.bw.data.models.config

import app.remoteconfig2.RemoteConfigs
import app.remoteconfig2.FirebaseRemoteConfigHolder
import app.remoteconfig2.HuaweiRemoteConfigHolder

import com.google.gson.Gson

import com.google.gson.annotations.SerializedName

import app.config.FeatureFlags

import com.google.gson.reflect.TypeToken

data class FeaturedMatchConfig(

    @SerializedName(value = "category_id")  val categoryId          : String,
    @SerializedName(value = "background_image") val backgroundImage : String

){

    companion object {
        fun getList(): List<FeaturedMatchConfig>? {
            val gson = Gson()
            val mode = RemoteConfigs.DEFAULT_MODE
            // Firebase remote config when enabled, Huawei remote config otherwise
            val json: String = if (FeatureFlags.useFirebase) {
                FirebaseRemoteConfigHolder.remoteConfig.getString("featured_matches_config")
            } else {
                HuaweiRemoteConfigHolder.huaweiConfig.getValueAsString("featured_matches_config")
            }
            // The anonymous TypeToken subclass keeps the generic List element type at runtime, so
            // Gson builds FeaturedMatchConfig objects instead of maps.
            val type = object : TypeToken<List<FeaturedMatchConfig>>(){}.type
            // Gson ignores Kotlin non-null types, so an entry missing category_id still yields an
            // object with a null field.
            return gson.fromJson(json, TypeToken.get(type)) as List<FeaturedMatchConfig>?
        }
    }
}
