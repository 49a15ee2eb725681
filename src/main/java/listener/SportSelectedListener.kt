package listener

import com.mivenix.favourites.data.enums.Sport

/** Told which sport was picked in the sport selector row (SportSelectorAdapter). */
interface SportSelectedListener {
    fun setSport(sport: Sport)
}
