/*
 * Holds one optional English text value and supports Java serialization.
 */
package com.mivenix.favourites.data.models.base.child

import java.io.Serializable

data class Language(
    val english: String? = null
) : Serializable {
    override fun toString(): String {
        return "Language(english=" + english + ")"
    }
}
