package text

import com.taltanix.bw.data.models.InfoIncident

object StringUtils {

    /**
     * The incident's main score at index (0 home, 1 away); null when the incident has no score
     * there.
     */
    @JvmStatic
    fun scoreAt(incident: InfoIncident, index: Int): Int? = incident.mainScore?.getOrNull(index)

    /** The parts joined in order with nothing between them; a null part reads "null". */
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("")
}
