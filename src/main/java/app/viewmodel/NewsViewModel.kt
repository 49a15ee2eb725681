/*
 * Requests news feeds for a match, a stage or a team through ApiCalls.primaryService. Each request
 * uses the language from LocaleHelper.language2 and the sport's backend name. Each call wraps this
 * view model in a TaggedHolder and passes that to a second TaggedHolder, which is given to enqueue
 * as the callback, so the response is handled asynchronously with a reference to this view model.
 */
package app.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import app.api.ApiCalls
import app.net.TaggedHolder
import app.net.enqueue
import app.notification.LocaleHelper

import com.taltanix.bw.ui.adapter.recyclerview.MediaNewsRecyclerAdapter
import com.mivenix.favourites.data.enums.Sport

import java.util.ArrayList
import java.util.Locale

class NewsViewModel(application: Application) : AndroidViewModel(application) {

    val newsLiveData: MutableLiveData<ArrayList<MediaNewsRecyclerAdapter.AdapterItem>> = MutableLiveData<ArrayList<MediaNewsRecyclerAdapter.AdapterItem>>()


    fun loadMatchNews(sport: Sport, team1Id: String, team2Id: String, start: String) {
        val responseInterface = TaggedHolder(20, this)
        ApiCalls.primaryService.getNewsMatchFeed(
            sport.getBackendSport(), LocaleHelper.language2, team1Id, team2Id, start
        ).enqueue(TaggedHolder(26, responseInterface))
    }

    fun loadStageNews(sport: Sport, stageName: String, countryName: String) {
        val responseInterface = TaggedHolder(20, this)
        // The stage key joins country and stage as lowercase, hyphenated text: "South Africa" and
        // "Premier League" give "south-africa-premier-league". Locale.ROOT keeps the lowercasing
        // the same whatever the device language.
        ApiCalls.primaryService.getNewsStageFeed(
            sport.getBackendSport(), LocaleHelper.language2,
            countryName.replace(" ", "-").lowercase(Locale.ROOT) + "-" + stageName.replace(" ", "-").lowercase(Locale.ROOT)
        ).enqueue(TaggedHolder(26, responseInterface))
    }

    fun loadTeamNews(sport: Sport, teamId: String) {
        val responseInterface = TaggedHolder(20, this)
        ApiCalls.primaryService.getNewsParticipantFeed(
            sport.getBackendSport(), LocaleHelper.language2, teamId
        ).enqueue(TaggedHolder(26, responseInterface))
    }

}
