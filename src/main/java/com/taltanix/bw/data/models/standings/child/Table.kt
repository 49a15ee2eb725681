/*
 * Models one standings table parsed by Gson, with its code, its name, its legend entries and its
 * team rows; Gson deserializes each team row straight into SharedStandingsAdapter.AdapterItem.
 */
package com.taltanix.bw.data.models.standings.child

import com.google.gson.annotations.SerializedName
import com.taltanix.bw.ui.adapter.recyclerview.SharedStandingsAdapter
import java.io.Serializable

data class Table(
    @SerializedName("code")
    var code: Int = -1,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("legend")
    var legends: ArrayList<Legend> = arrayListOf(),
    @SerializedName("teams")
    var teams: ArrayList<SharedStandingsAdapter.AdapterItem> = arrayListOf()
) : Serializable
