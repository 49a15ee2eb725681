/*
 * Holds one player's id, names, runs and wickets as nullable strings read by Gson from snake_case
 * keys; unlike the serializable models beside it, it is not Serializable.
 */
package com.mivenix.favourites.data.models.base.child

import com.google.gson.annotations.SerializedName

data class ManOfMatch(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("runs") val runs: String? = null,
    @SerializedName("short_name") val shortName: String? = null,
    @SerializedName("wickets") val wickets: String? = null
) {
    override fun toString(): String {
        // Prints every field and shows null where a key was missing.
        return "ManOfMatch(id=" + id + ", name=" + name + ", runs=" + runs + ", shortName=" + shortName + ", wickets=" + wickets + ")"
    }
}
