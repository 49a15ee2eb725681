/*
 * One row of the match list; its type decides which of stage, match or date is shown.
 */
package app.matches.adapters

import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Stage

data class AdapterScoreItem(
    val type: ViewType,
    val stage: Stage?,
    val match: Match?,
    val date: String?,
)
