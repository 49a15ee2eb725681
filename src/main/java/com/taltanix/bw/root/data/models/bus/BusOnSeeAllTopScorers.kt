/*
 * Immutable message carrying nothing but a non-null Class reference.
 */
package com.taltanix.bw.root.data.models.bus

import org.jetbrains.annotations.NotNull

class BusOnSeeAllTopScorers(@field:NotNull
                            val clazz: Class<*>)
