/*
 * Message with a single mutable, non-null Class reference stored in clazz.
 */
package com.taltanix.bw.root.data.models.bus

import org.jetbrains.annotations.NotNull

class BusEventOnSeeAllSeasonStats(@field:NotNull
                                  var clazz: Class<*>)
