package com.taltanix.bw.data.models.h2h

import com.google.gson.annotations.SerializedName as b

import com.taltanix.bw.data.models.api.main.Match

import java.io.Serializable

data class Head2Head(
    @b("matches")
    @JvmField
    var matches : ArrayList<Match> = arrayListOf()
) : Serializable
