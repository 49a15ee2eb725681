/*
 * Immutable message pairing a non-null Class reference with a showBanner flag.
 */
package com.taltanix.bw.root.data.models.bus

import org.jetbrains.annotations.NotNull

class BusOnSetBanner(@field:NotNull
                     val clazz: Class<*>,
                     val showBanner: Boolean)
