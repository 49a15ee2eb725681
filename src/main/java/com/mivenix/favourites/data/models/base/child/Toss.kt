/*
 * Stores toss codes and maps each code onto one of two strings that the caller supplies.
 */
package com.mivenix.favourites.data.models.base.child

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Toss(
    @SerializedName("team_pos") val teamPos: Int? = null,
    @SerializedName("choice") val choice: Int? = null
) : Serializable {
    /**
     * Selects by this.teamPos, where 0 returns the first argument, 1 returns the second, and null
     * or any other value returns null; for example, teamPos 1 with ("Home", "Away") gives "Away".
     */
    fun getTossArgument1(teamPos: String?, choice: String?): String? {
        if (this.teamPos != null && this.teamPos == 0) {
            return teamPos
        }
        return if (this.teamPos == null || this.teamPos != 1) {
            null
        } else choice
    }

    /**
     * Makes the same selection keyed on this.choice and ignores teamPos.
     */
    fun getTossArgument2(teamPos: String?, choice: String?): String? {
        if (this.choice != null && this.choice == 0) {
            return teamPos
        }
        return if (this.choice == null || this.choice != 1) {
            null
        } else {
            choice
        }
    }

    override fun toString(): String {
        return "Toss(teamPos=$teamPos, choice=$choice)"
    }
}
