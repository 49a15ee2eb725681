/*
 * Pairs a home-side and an away-side player in one Serializable value, with the same fields on
 * each side.
 */
package com.taltanix.bw.data.models.adapter

import java.io.Serializable
import java.util.ArrayList

/**
 * Every field has a default, so an instance with no arguments is valid: the strings start null,
 * the jersey numbers 0, and the incident lists empty rather than null.
 */
data class AdapterPlayer(var homeId: String? = null,
                         var awayId: String? = null,
                         var homeName: String? = null,
                         var awayName: String? = null,
                         var homeType: String? = null,
                         var awayType: String? = null,
                         var homeJerseyNumber: Int = 0,
                         var awayJerseyNumber: Int = 0,
                         var homeIncidents: ArrayList<Int> = ArrayList(),
                         var awayIncidents: ArrayList<Int> = ArrayList()) : Serializable
