package com.taltanix.bw.data.models.h2h

import X6.b

import com.taltanix.bw.data.models.api.main.Match

import java.io.Serializable

data class Head2Head(
    @b("matches")
    @JvmField
    var matches : ArrayList<Match> = arrayListOf()
) : Serializable
