package com.taltanix.bw.data.models

import com.google.gson.annotations.SerializedName as b

import java.util.ArrayList

/**
 * All fields are nullable with no defaults, so callers must null-check each one.
 */
data class Event(
    @b("id") val id: String?,
    @b("desc") val description: String?,
    @b("events") val events: ArrayList<SubEvent>?
)
