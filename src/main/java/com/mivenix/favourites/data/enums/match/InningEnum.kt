/*
 * Four innings with zero-based ids, so Inning1 has id 0.
 */
package com.mivenix.favourites.data.enums.match

enum class InningEnum(var id: Int) {
    Inning1(0),
    Inning2(1),
    Inning3(2),
    Inning4(3);

    companion object {
        /**
         * Returns null, not a default, for null or an unmatched id.
         */
        fun fromId(integer: Int?): InningEnum? {
            if (integer != null) {
                for (ie in InningEnum.values()) {
                    if (ie.id == integer) {
                        return ie
                    }
                }
            }
            return null
        }
    }
}
