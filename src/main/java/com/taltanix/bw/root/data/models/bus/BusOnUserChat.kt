/*
 * Immutable message pairing a non-null Class reference with a show flag.
 */
package com.taltanix.bw.root.data.models.bus

import org.jetbrains.annotations.NotNull

class BusOnUserChat(@field:NotNull
                    val clazz: Class<*>,
                    val show: Boolean)
