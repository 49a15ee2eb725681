/*
 * Two record outcomes, LOSSES and WINS; LOSSES has ordinal zero.
 */
package com.taltanix.bw.data.enums.lantetix

enum class LanteTixGameRecordEnum {
    LOSSES,
    WINS;
}
