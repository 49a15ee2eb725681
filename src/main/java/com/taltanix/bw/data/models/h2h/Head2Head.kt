/*
 * Gson-mapped holder for the list of matches shared by both sides; a missing key leaves the list
 * empty.
 */
package com.taltanix.bw.data.models.h2h

import com.google.gson.annotations.SerializedName

import com.taltanix.bw.data.models.api.main.Match

import java.io.Serializable

data class Head2Head(
    @SerializedName("matches")
    @JvmField
    var matches : ArrayList<Match> = arrayListOf()
) : Serializable
