/*
 * Three plain constants, ADDED, REMOVED and FULL, with no fields or methods.
 */
package com.taltanix.bw.root.data.enums

enum class BetSlipEnum {
    ADDED,
    REMOVED,
    FULL
}
