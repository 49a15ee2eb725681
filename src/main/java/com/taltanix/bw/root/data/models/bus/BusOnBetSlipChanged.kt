/*
 * Immutable message pairing a non-null Class reference with a BetSlipEnum value and an
 * updateAdapter flag.
 */
package com.taltanix.bw.root.data.models.bus

import com.taltanix.bw.root.data.enums.BetSlipEnum
import org.jetbrains.annotations.NotNull

class BusOnBetSlipChanged(@field:NotNull
                          val clazz: Class<*>,
                          val betSlipEnum: BetSlipEnum,
                          val updateAdapter: Boolean)
