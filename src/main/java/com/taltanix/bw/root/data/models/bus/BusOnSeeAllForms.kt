/*
 * Immutable message holding only a non-null Class reference in clazz.
 */
package com.taltanix.bw.root.data.models.bus

import org.jetbrains.annotations.NotNull

class BusOnSeeAllForms(@field:NotNull
                       val clazz: Class<*>)
