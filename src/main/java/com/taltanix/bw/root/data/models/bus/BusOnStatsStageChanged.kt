/*
 * Immutable message with a Class reference, a nullable id and a required TeamStats.Stage value.
 */
package com.taltanix.bw.root.data.models.bus

import com.taltanix.bw.root.data.models.stats.TeamStats
import org.jetbrains.annotations.NotNull

class BusOnStatsStageChanged(@field:NotNull
                             val clazz: Class<*>,
                             val id: String?,
                             val stage: TeamStats.Stage)
