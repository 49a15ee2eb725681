/*
 * Gson model holding two lists: JSON popular becomes Stage items and categories becomes Category
 * items. Both lists are empty by default and Java-serializable.
 */
package com.taltanix.bw.data.models

import com.google.gson.annotations.SerializedName

import com.taltanix.bw.data.models.api.main.Category
import com.taltanix.bw.data.models.api.main.Stage

import java.io.Serializable
import java.util.ArrayList

data class Categories(
    @SerializedName("popular") var popularStages: ArrayList<Stage> = ArrayList(),
    @SerializedName("categories") var categoryStages: ArrayList<Category> = ArrayList()
) : Serializable
