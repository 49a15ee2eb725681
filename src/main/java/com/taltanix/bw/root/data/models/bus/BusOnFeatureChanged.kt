/*
 * Holds one mutable Class reference in clazz, with its backing field annotated NotNull.
 */
package com.taltanix.bw.root.data.models.bus

import org.jetbrains.annotations.NotNull

class BusOnFeatureChanged(@field:NotNull
                          var clazz: Class<*>)
