/*
 * Carries only a mutable Class reference; clazz may be reassigned after construction.
 */
package com.taltanix.bw.root.data.models.bus

import org.jetbrains.annotations.NotNull

class BusEventOnSeeAllMatchStats(@field:NotNull
                                 var clazz: Class<*>)
