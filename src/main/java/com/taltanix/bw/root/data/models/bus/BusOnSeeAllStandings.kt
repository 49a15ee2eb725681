/*
 * Immutable message whose single field is a non-null Class reference.
 */
package com.taltanix.bw.root.data.models.bus

import org.jetbrains.annotations.NotNull

class BusOnSeeAllStandings(@field:NotNull
                           val clazz: Class<*>)
