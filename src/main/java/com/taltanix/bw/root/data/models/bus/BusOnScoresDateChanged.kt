/*
 * Immutable message with a Class reference and a non-null Long day value.
 */
package com.taltanix.bw.root.data.models.bus

import org.jetbrains.annotations.NotNull

class BusOnScoresDateChanged(@field:NotNull
                             val clazz: Class<*>,
                             val day: Long)
