package com.taltanix.bw.data.models.h2h

import com.google.gson.annotations.SerializedName as b

import java.io.Serializable

/**
 * Serializable so it can be passed whole; both nested types are Serializable too.
 */
data class H2h(
    @b("teams")
    var teams : ArrayList<H2hTeams> = arrayListOf(),
    @b("h2h")
    var head2Head: Head2Head = Head2Head()
) : Serializable
