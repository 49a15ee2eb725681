package app.stage

import com.taltanix.bw.data.models.api.main.Stage
import com.mivenix.favourites.data.enums.Sport

/**
 * One sport of the TV channels list: its stages with their broadcast matches, and how many
 * stages that is.
 */
data class ChannelItem(val channelCount: Int, val sport: Sport, val stages: List<Stage>)
