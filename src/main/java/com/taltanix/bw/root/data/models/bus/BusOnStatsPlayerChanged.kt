/*
 * Immutable message with a Class reference, a nullable id and a StatsPlayerGroupEnum group that
 * must always be supplied.
 */
package com.taltanix.bw.root.data.models.bus

import com.taltanix.bw.root.data.enums.StatsPlayerGroupEnum
import org.jetbrains.annotations.NotNull

class BusOnStatsPlayerChanged(@field:NotNull
                              val clazz: Class<*>,
                              val id: String?,
                              val group: StatsPlayerGroupEnum)
