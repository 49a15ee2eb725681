package com.taltanix.bw.data.models.api.main

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable
import java.util.ArrayList

/**
 * stages defaults to an empty list, not null; isExpanded alone carries no b annotation.
 */
data class Category(
    @b("c_id")
    var cId: String? = null,
    @b("c_code")
    var cCode: String? = null,
    @b("c_name")
    var cName: String? = null,
    @b("pid")
    var pid: String? = null,
    @b("s_id")
    var sId: String? = null,
    @b("sort")
    var sort: Int? = null,
    @b("stages")
    var stages: ArrayList<Stage> = ArrayList(),
    var isExpanded: Boolean = false): Serializable
