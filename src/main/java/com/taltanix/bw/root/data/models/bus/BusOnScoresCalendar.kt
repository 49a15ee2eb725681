/*
 * Immutable message pairing a non-null Class reference with a visible flag.
 */
package com.taltanix.bw.root.data.models.bus

import org.jetbrains.annotations.NotNull

class BusOnScoresCalendar(@field:NotNull
                          val clazz: Class<*>,
                          val visible: Boolean)
