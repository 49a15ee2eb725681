package com.taltanix.bw.data.models.api.main

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * stages defaults to an empty list, not null; isExpanded alone carries no SerializedName annotation.
 */
data class Category(
    @SerializedName("c_id")
    var cId: String? = null,
    @SerializedName("c_code")
    var cCode: String? = null,
    @SerializedName("c_name")
    var cName: String? = null,
    @SerializedName("pid")
    var pid: String? = null,
    @SerializedName("s_id")
    var sId: String? = null,
    @SerializedName("sort")
    var sort: Int? = null,
    @SerializedName("stages")
    var stages: ArrayList<Stage> = ArrayList(),
    var isExpanded: Boolean = false): Serializable
