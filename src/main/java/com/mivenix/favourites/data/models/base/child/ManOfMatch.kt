package com.mivenix.favourites.data.models.base.child

import com.google.gson.annotations.SerializedName as b

/**
 * runs and wickets are nullable strings, not numbers, so parse them before any arithmetic.
 */
data class ManOfMatch(
    @b("id") val id: String? = null,
    @b("name") val name: String? = null,
    @b("runs") val runs: String? = null,
    @b("short_name") val shortName: String? = null,
    @b("wickets") val wickets: String? = null
) {
    override fun toString(): String {
        return "ManOfMatch(id=" + id + ", name=" + name + ", runs=" + runs + ", shortName=" + shortName + ", wickets=" + wickets + ")"
    }
}
