/*
 * Serializable bundle pairing a sport with its categories and precomputed country and stage
 * counts.
 */
package com.taltanix.bw.data.models

import com.taltanix.bw.data.models.api.main.Category
import com.mivenix.favourites.data.enums.Sport
import java.io.Serializable

class SportCategory(
    val sport: Sport,
    val categories: ArrayList<Category>,
    val countCountries: Int,
    val countStages: Int
) :
    Serializable
