/*
 * Sorts TV broadcasts with a sport priority comparator, groups them on the IO dispatcher, and
 * posts the grouped items to TvChannelsViewModel.channelList.
 */
package app.viewmodel

import app.core.SportUtils
import app.stage.groupStages
import app.ui.ChainedComparator
import com.taltanix.bw.data.models.api.main.tvchannel.TvChannels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TvChannelsCoroutine(val channels: Any, private val viewModel: TvChannelsViewModel) {
    suspend fun run() {
        val priorityList = ChainedComparator(9, SportUtils.getSportsExcluding(emptyList()))
        // The channels object must be a TvChannels or the cast throws. copy leaves the original
        // object's fields unchanged, and a null broadcasts list stays null.
        val channelsWithSortedBroadCasts = (channels as TvChannels).copy(broadcasts = channels.broadcasts?.sortedWith( priorityList ))
        val result = withContext(Dispatchers.IO) {
            groupStages(channelsWithSortedBroadCasts)
        }
        viewModel.channelList.postValue(result)
    }
}
