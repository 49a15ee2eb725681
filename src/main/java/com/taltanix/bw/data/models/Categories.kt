package com.taltanix.bw.data.models

import com.google.gson.annotations.SerializedName as b

import com.taltanix.bw.data.models.api.main.Category
import com.taltanix.bw.data.models.api.main.Stage

import java.io.Serializable
import java.util.ArrayList

/**
 * Default lists are created per construction, so instances never share one default list.
 */
data class Categories(
    @b("popular") var popularStages: ArrayList<Stage> = ArrayList(),
    @b("categories") var categoryStages: ArrayList<Category> = ArrayList()
) : Serializable
