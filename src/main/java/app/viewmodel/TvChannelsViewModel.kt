/*
 * Fetches TV broadcasts for a date range and exposes the grouped channelList and a channelStatus
 * through LiveData.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.net.TaggedHolder
import app.stage.ChannelItem
import app.net.enqueue
import app.notification.LocaleHelper
import app.remoteconfig2.RemoteConfigs

class TvChannelsViewModel(application: Application): AndroidViewModel(application){

    val channelList = MutableLiveData<ArrayList<ChannelItem>>()
    val channelStatus = MutableLiveData<Any>()

    /**
     * Both date strings go to the service unchanged. The response handler wraps this view model in
     * two nested TaggedHolder layers.
     */
    fun loadTvChannels(dateFromIso: String, dateToIso: String) {
        app.api.ApiCalls.primaryService.getTvBroadcasts(LocaleHelper.language2, dateFromIso, dateToIso, RemoteConfigs.getOddsProviderIds()).enqueue(
                TaggedHolder(26, TaggedHolder(25, this))
        )
    }
}
