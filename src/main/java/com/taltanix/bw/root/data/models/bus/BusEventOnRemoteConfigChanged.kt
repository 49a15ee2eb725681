/*
 * Message holding one mutable, non-null Class reference in clazz, field-annotated NotNull.
 */
package com.taltanix.bw.root.data.models.bus

import org.jetbrains.annotations.NotNull

class BusEventOnRemoteConfigChanged(@field:NotNull
                                    var clazz: Class<*>)
