/*
 * Message with one mutable Class reference; clazz can be reassigned after construction.
 */
package com.taltanix.bw.root.data.models.bus

import org.jetbrains.annotations.NotNull

class BusOnSwipeRefresh(@field:NotNull
                        var clazz: Class<*>)
