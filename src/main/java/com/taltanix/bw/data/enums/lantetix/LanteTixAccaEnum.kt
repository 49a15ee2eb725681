/*
 * Two accumulator variants, ACCUMULATOR and ACCUMULATOR_BIG, with no attached data.
 */
package com.taltanix.bw.data.enums.lantetix

enum class LanteTixAccaEnum {
    ACCUMULATOR,
    ACCUMULATOR_BIG;
}
