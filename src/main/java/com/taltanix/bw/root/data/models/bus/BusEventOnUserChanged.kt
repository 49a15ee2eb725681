/*
 * Immutable message combining a non-null Class reference with two flags, openDrawer and upload.
 */
package com.taltanix.bw.root.data.models.bus

import org.jetbrains.annotations.NotNull

class BusEventOnUserChanged(@field:NotNull
                            val clazz: Class<*>,
                            val openDrawer: Boolean,
                            val upload: Boolean)
