package storage

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One selection on the bet slip, a row of the BetSlipObject table, keyed by the odds value's id
 * (betId). BetSlipManager builds it from a match and its odds value and reads it back.
 */
@Entity
class BetSlipObject {
    @PrimaryKey
    var betId: String = ""
    var eventName: String? = null
    var marketName: String? = null
    var outcomeName: String? = null
    var price: String? = null
    var teamId: String? = null
    var sportId: Int? = null
    var url: String? = null
}
