/*
 * Immutable message whose only content is a non-null Class reference.
 */
package com.taltanix.bw.root.data.models.bus

import org.jetbrains.annotations.NotNull

class BusOnBetSlipRemoveConfirmed(@field:NotNull
                                  val clazz: Class<*>)
