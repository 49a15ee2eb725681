/*
 * A Serializable standings model holding the league's tables under the JSON key "tables", starting
 * with an empty list.
 */
package com.taltanix.bw.data.models.standings

import com.google.gson.annotations.SerializedName
import com.taltanix.bw.data.models.standings.child.Table
import java.io.Serializable
import java.util.ArrayList

data class TableLeague(

    @SerializedName("tables")
    var tables: ArrayList<Table> = ArrayList()

) : Serializable
