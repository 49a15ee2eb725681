/*
 * Holds the search screen's state: the chosen sport, the other sports, popular data loaded once
 * and reused, and the latest text search. Text changes go through onTextChanged. It debounces
 * queries longer than two characters and runs an empty query at once. search and loadPopular build
 * request URLs from the sport, the type filter and the app language, then enqueue them. Team lists
 * are derived lazily, and search clears the derived lists so they are rebuilt from the next
 * response.
 */
package app.viewmodel

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.taltanix.bw.data.enums.SearchEnum
import com.taltanix.bw.data.enums.TypeEnum
import com.taltanix.bw.data.models.search.Popular
import com.taltanix.bw.data.models.search.Search
import com.taltanix.bw.data.models.SportCategory
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Player
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.root.data.constants.RootConfig
import com.mivenix.favourites.data.enums.Sport
import app.api.ApiCalls
import app.core.SportUtils
import com.taltanix.bw.root.data.SingleLiveEvent
import app.net.TaggedHolder
import app.net.enqueue
import app.notification.LocaleHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchViewModel(application: Application) : AndroidViewModel(application) {

    // Binding Properties
    var sport: Sport? = null
    /**
     * Set only by the first initSport call. Passed together with sport to getItemsBySport when the
     * team lists are built.
     */
    var sports: ArrayList<Sport>? = null

    /**
     * The pending debounced search; every onTextChanged call cancels it first.
     */
    var searchJob: Job? = null
    // Variables
    var popular: Popular? = null
    /**
     * The latest search response. getItemsBySport and teamItems read it, and while it is null they
     * give empty lists.
     */
    var search: Search? = null

    var popularMatches: ArrayList<Match>? = null
    var popularPlayers: ArrayList<Player>? = null
    var popularStages: ArrayList<Stage>? = null
    var popularTeams: ArrayList<Team>? = null

    /** The popular all list (Popular.getAllAsList) the All tab builds once. */
    var cachedItems: ArrayList<Any>? = null

    /** Sport categories of the popular data, computed once by loadPopularCategories. */
    var popularCategories: ArrayList<SportCategory>? = null

    /** The open rows of the popular leagues list: sport ids and category ids, toggled by a tap. */
    val selectedIds = mutableStateListOf<Any>()

    /**
     * Lists derived from the current query. search resets all four to null before sending a new
     * request.
     */
    var searchMatches: ArrayList<Match>? = null
    var searchPlayers: ArrayList<Player>? = null
    var searchStages: ArrayList<Stage>? = null
    var searchTeams: ArrayList<Team>? = null

    /**
     * Built on first read from the popular teams. While popular is null, the getter returns a new
     * empty list without storing it, so a later read retries.
     */
    var popularItems: ArrayList<Team>? = null
        get() {
            if (field == null) {
                field = popular?.getItemsBySport(sport, sports, popular?.teams)
            }

            return field ?: ArrayList()
        }
    /**
     * Cached only once the response has teams; until then each read returns a new empty list.
     * Setting it to null, as search does, forces a rebuild.
     */
    var teamItems: ArrayList<Team>? = null
        get() {
            if (field == null) {
                if (search?.teams != null) {
                    field = search?.getItemsBySport(sport, sports, search?.teams)
                }
            }

            return field ?: ArrayList()
        }

    // Observables
    val popularResult = MutableLiveData<Popular>()
    val searchResult = MutableLiveData<Search>()
    val searchEvents = SingleLiveEvent<Any?>()
    val popularEvents = SingleLiveEvent<Any?>()
    val searchText = MutableLiveData<String>()
    /**
     * Switches between the popular view (Preloaded) and a pending search (Loading). onTextChanged
     * sets it.
     */
    val preloadedState = MutableLiveData<SearchEnum>()

    // Methods
    /** Computes the sport categories of the popular data (PopularCategoriesFetcher). */
    @Suppress("UNCHECKED_CAST")
    fun loadPopularCategories(): ArrayList<SportCategory> =
        PopularCategoriesFetcher(this, null).invoke(null, null) as ArrayList<SportCategory>

    /**
     * The API is called only while popular is unset. Otherwise the held value is posted again to
     * popularResult.
     */
    fun loadPopular(typeEnum: TypeEnum?) {
        val popular = popular
        if (popular == null) {
            val responseInterface = TaggedHolder(24, this)
            val currentSport = sport
            // A type filter adds includeTypes; for example, TEAM gives
            // popular?sport=<id>&includeTypes=TEAMS. Without a filter only the sport is sent.
            val url = if (typeEnum != null) {
                val language = LocaleHelper.language2
                val sportId = currentSport?.id
                // Maps the type filter to the API's includeTypes value
                val includeTypes = when (typeEnum) {
                    TypeEnum.ALL -> "MATCHES,TEAMS,PLAYERS,STAGES"
                    TypeEnum.MATCH -> "MATCHES"
                    TypeEnum.TEAM -> "TEAMS"
                    TypeEnum.PLAYER -> "PLAYERS"
                    TypeEnum.STAGE -> "STAGES"
                }
                RootConfig.BASE_API_URL + "v2/" + language + "/popular?sport=" + sportId +
                        "&includeTypes=" + includeTypes
            } else {
                RootConfig.BASE_API_URL + "v2/" + LocaleHelper.language2 + "/popular?sport=" +
                        currentSport?.id
            }
            // Nothing is sent if getPopularSearch returns null.
            ApiCalls.primaryService.getPopularSearch(url)?.enqueue(TaggedHolder(26, responseInterface))
        } else {
            popularResult.postValue(popular)
        }
    }

    fun search(typeEnum: TypeEnum?, text: String?) {
        // Clears the derived lists so getTeamItems and the Matches tab rebuild from the next
        // response instead of returning the previous query's items.
        searchMatches = null
        searchPlayers = null
        searchStages = null
        searchTeams = null
        teamItems = null
        val responseInterface = SearchResultListener(this)
        val currentSport = sport
        // The text is encoded so spaces and characters such as & stay inside the userInput
        // parameter.
        val userInput = Uri.encode(text)
        val url = if (typeEnum != null) {
            val language = LocaleHelper.language2
            val sportId = currentSport?.id
            // Maps the type filter to the API's includeTypes value
            val includeTypes = when (typeEnum) {
                TypeEnum.ALL -> "MATCHES,TEAMS,PLAYERS,STAGES"
                TypeEnum.MATCH -> "MATCHES"
                TypeEnum.TEAM -> "TEAMS"
                TypeEnum.PLAYER -> "PLAYERS"
                TypeEnum.STAGE -> "STAGES"
            }
            RootConfig.BASE_API_URL + "v2/" + language + "/search/?userInput=" + userInput +
                    "&sport=" + sportId + "&userInput=" + userInput + "&includeTypes=" + includeTypes
        } else {
            RootConfig.BASE_API_URL + "v2/" + LocaleHelper.language2 + "/search/?userInput=" + userInput
        }
        // SearchResultListener takes the response for this view model. Nothing is sent if
        // searchByUrl returns null.
        ApiCalls.primaryService.searchByUrl(url)?.enqueue(TaggedHolder(26, responseInterface))
    }

    /**
     * Collects the latest search's items for one sport in this order: teams, stages, players,
     * matches. With no response every part is empty.
     */
    fun getItemsBySport(sport: Sport?): ArrayList<Any> {
        val teams = search?.getItemsBySport(sport, search?.teams) ?: ArrayList<Any>()
        val stages = search?.getItemsBySport(sport, search?.stages) ?: ArrayList<Any>()
        val players = search?.getItemsBySport(sport, search?.players) ?: ArrayList<Any>()
        val matches = search?.getItemsBySport(sport, search?.matches) ?: ArrayList<Any>()
        val items = ArrayList<Any>()
        items.addAll(teams)
        items.addAll(stages)
        items.addAll(players)
        items.addAll(matches)

        return items
    }

    /**
     * Only the first call takes effect; later calls keep the sport chosen first.
     */
    fun initSport(it: Sport) {
        if (sport == null) {
            sport = it
            sports = SportUtils.getSportsExcluding(listOf(it))
        }
    }

    /**
     * Each call cancels the pending search and publishes the text. Three or more characters are
     * searched after one second, so typing abc then abcd within that second sends only abcd. An
     * empty box shows the preloaded view and searches at once. One or two characters start no
     * search.
     */
    fun onTextChanged(typeEnum: TypeEnum?, text: String) {
        searchJob?.cancel()
        searchText.postValue(text)
        if (text.length > 2) {
            searchJob = viewModelScope.launch {
                delay(1000L)
                preloadedState.postValue(SearchEnum.Loading)
                search(typeEnum, text)
            }
        } else if (text.isEmpty()) {
            preloadedState.postValue(SearchEnum.Preloaded)
            search(typeEnum, text)
        }
    }
}
