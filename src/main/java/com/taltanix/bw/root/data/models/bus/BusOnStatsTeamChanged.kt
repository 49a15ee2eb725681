/*
 * Immutable message with a Class reference, a nullable stageId and a StatsTeamGroupEnum group that
 * must always be supplied.
 */
package com.taltanix.bw.root.data.models.bus

import com.taltanix.bw.root.data.enums.StatsTeamGroupEnum
import org.jetbrains.annotations.NotNull

class BusOnStatsTeamChanged(@field:NotNull
                            val clazz: Class<*>,
                            val stageId: String?,
                            val group: StatsTeamGroupEnum)
