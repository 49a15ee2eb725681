package com.taltanix.bw.data.enums

/**
 * Period keys of a match's incidents (an incident group's periodsKey): the hockey periods, half
 * time, full time, the extra-time parts and penalties.
 */
enum class IncidentPeriod(val id: String) {
    FIRST_PERIOD("1P"),
    SECOND_PERIOD("2P"),
    THIRD_PERIOD("3P"),
    HT("HT"),
    FT("FT"),
    EXTRA_FIRST("ET"),
    EXTRA_HT("EHT"),
    EXTRA_SECOND("AET"),
    PEN("PEN");

    companion object {
        /**
         * A null key, or one no period carries, gives null.
         */
        fun fromId(id: String?): IncidentPeriod? = entries.find { it.id == id }
    }
}
