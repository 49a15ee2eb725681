/*
 * Holds a single mutable, non-null Class reference, field-annotated NotNull.
 */
package com.taltanix.bw.root.data.models.bus

import org.jetbrains.annotations.NotNull

class BusOnTickerChanged(@field:NotNull
                         var clazz: Class<*>)
