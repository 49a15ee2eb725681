package com.taltanix.bw.data.models.standings.child

import com.google.gson.annotations.SerializedName as b
import com.taltanix.bw.ui.adapter.recyclerview.SharedStandingsAdapter
import java.io.Serializable

data class Table(
    @b("code")
    var code: Int = -1,
    @b("name")
    var name: String = "",
    @b("legend")
    var legends: ArrayList<Legend> = arrayListOf(),
    @b("teams")
    var teams: ArrayList<SharedStandingsAdapter.AdapterItem> = arrayListOf()
) : Serializable
