/*
 * Maps numeric match status ids 0 to 9 onto named constants, and fromId turns an id back into its
 * constant.
 */
package com.taltanix.bw.root.data.enums

enum class MatchOverallStatusEnum(var id: Int) {
    NOT_STARTED(0),
    IN_PROGRESS(1),
    FINISHED(2),
    CANCELED(3),
    POSTPONED(4),
    UNKNOWN(5),
    INTERRUPTED(6),
    DELETED(7),
    ABANDONED(8),
    SUSPENDED(9);

    companion object {
        /**
         * Scans values() in order; a null id or an unmatched one such as 42 yields UNKNOWN, as
         * does its own id 5.
         */
        fun fromId(integer: Int?): MatchOverallStatusEnum {
            integer?.let {
                values().forEach {
                    if (integer == it.id) {
                        return it
                    }
                }
            }

            return UNKNOWN
        }
    }
}
