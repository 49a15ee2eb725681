/*
 * Immutable message with a Class reference and a day that may be null.
 */
package com.taltanix.bw.root.data.models.bus

import org.jetbrains.annotations.NotNull

class BusOnScoresDateMoved(@field:NotNull
                           val clazz: Class<*>,
                           val day: Long?)
