/*
 * Gson-mapped head-to-head payload that pairs each team's own match list with a list of their
 * mutual matches.
 */
package com.taltanix.bw.data.models.h2h

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class H2h(
    @SerializedName("teams")
    var teams : ArrayList<H2hTeams> = arrayListOf(),
    @SerializedName("h2h")
    var head2Head: Head2Head = Head2Head()
) : Serializable
