/*
 * Two day choices, TODAY and TOMORROW, with no attached values.
 */
package com.taltanix.bw.data.enums.lantetix

enum class LanteTixDayEnum {
    TODAY,
    TOMORROW;
}
