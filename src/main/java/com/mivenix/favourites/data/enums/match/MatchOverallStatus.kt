/*
 * Match lifecycle states keyed by numeric id, with predicates that turn a raw nullable id into
 * live, finished, interrupted or subscribable checks.
 */
package com.mivenix.favourites.data.enums.match

enum class MatchOverallStatus(var id: Int) {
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
        @JvmStatic
        fun fromId(integer: Int?): MatchOverallStatus {
            if (integer != null) {
                for (status in MatchOverallStatus.values()) {
                    if (status.id == integer) {
                        return status
                    }
                }
            }
            return UNKNOWN
        }

        @JvmStatic
        fun isFinished(integer: Int?): Boolean {
            return fromId(integer) == FINISHED
        }

        fun isInterrupted(integer: Int?): Boolean {
            return fromId(integer) == INTERRUPTED
        }

        @JvmStatic
        fun isLive(integer: Int?): Boolean {
            return fromId(integer) == IN_PROGRESS
        }

        @JvmStatic
        fun canBeSubscribed(integer: Int?): Boolean {
            // The when lists every entry with no else, so a new status will not compile until it
            // joins a group; null or unmatched ids become UNKNOWN and give false.
            return when (fromId(integer)) {
                NOT_STARTED, IN_PROGRESS, INTERRUPTED, POSTPONED -> true
                ABANDONED, CANCELED, DELETED, FINISHED, SUSPENDED, UNKNOWN -> false
            }
        }
    }
}
