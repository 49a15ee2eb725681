/*
 * Gson-mapped, serializable team record with value equality over its five fields. Teams therefore
 * compare and hash by content rather than by identity.
 */
package com.mivenix.favourites.data.models.core

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Arrays

open class CoreTeam : Serializable {

    @SerializedName("cid")
    var countryId: String? = null

    @SerializedName("cname")
    var countryName: String? = null

    @SerializedName("id")
    var teamId: String? = null

    @SerializedName("name")
    var teamName: String? = null

    @SerializedName("s_name")
    var teamNameShort: String? = null

    /**
     * Because the check is "is CoreTeam", a subclass instance with equal fields compares equal.
     * The fields are var, so changing one on a team held as a hash key changes how it hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoreTeam) return false

        return teamId == other.teamId &&
                teamName == other.teamName &&
                teamNameShort == other.teamNameShort &&
                countryId == other.countryId &&
                countryName == other.countryName
    }

    /**
     * Hashes the same five fields that equals compares, so equal teams get equal hashes. Null
     * fields hash as 0.
     */
    override fun hashCode(): Int {
        return Arrays.hashCode(arrayOf(teamId, teamName, teamNameShort, countryId, countryName))
    }
}
