/*
 * Shows the user's favourite teams for the selected sport as a list, or an empty-state message
 * when there are none. A swipe, the base class's periodic call, or a favourite-team change event
 * sends the locally stored favourite ids to updateMyTeams. The response is handed to a
 * ResponseHandler built around TeamViewModel, and the observer of its data then redraws the
 * screen. A change event also emits on a SingleLiveDataViewModel owned by the parent fragment, so
 * the parent rebuilds its tab titles with the new counts. initViewModels must run before
 * subscribeViewModels, which dereferences viewModel with !!.
 */
package com.taltanix.bw.ui.fragment

import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import com.taltanix.bw.app.App
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiCalls
import app.ui.binding2.TextListItemBinding
import com.taltanix.bw.R
import com.taltanix.bw.data.models.Teams
import com.taltanix.bw.ui.adapter.recyclerview.FavouritesTeamsAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.Type
import com.mivenix.favourites.data.models.bus.OnFavouriteTeamChanged
import common.ResponseHandler
import app.core.SportUtils
import network.ResponseCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import androidx.appcompat.content.res.AppCompatResources
import app.notification.AnalyticsWrapper
import app.notification.FavouritesWrapper
import app.notification.LocaleHelper
import app.viewmodel.SingleLiveDataViewModel
import app.viewmodel.TeamViewModel

class FavouritesChildTeamsFragment : BaseChildFragment<TextListItemBinding>(), SwipeRefreshLayout.OnRefreshListener {

   private var viewModel: TeamViewModel? = null
   private var updateTitleViewModel : SingleLiveDataViewModel? = null
   private var data: Teams? = null
   private var adapter = FavouritesTeamsAdapter(this)

   override fun onRefresh() {
      // The spinner is turned off only at the end of setViewsOnDataChange, once the data LiveData
      // emits.
      binding?.tabsBinding?.swipeRefresh?.isRefreshing = true
      callEndpointInMainInterval()
   }

   override fun initViewModels() {
      super.initViewModels()

      viewModel = ViewModelProvider(this)[TeamViewModel::class.java]
      // Scoped to the parent fragment, so this is the same instance the parent creates and
      // observes. requireParentFragment throws if this fragment has no parent fragment.
      updateTitleViewModel = ViewModelProvider(requireParentFragment())[SingleLiveDataViewModel::class.java]
   }

   override fun initViews() {
      //Recycler
      binding?.tabsBinding?.recyclerView?.adapter = adapter
      binding?.tabsBinding?.recyclerView?.setHasFixedSize(true)
      binding?.tabsBinding?.recyclerView?.setItemViewCacheSize(20)

      //Refresh
      binding?.tabsBinding?.swipeRefresh?.setOnRefreshListener(this)

      //Empty
      (binding?.holder?.extra as TextView?)?.let {
         it.setCompoundDrawablesWithIntrinsicBounds(null, AppCompatResources.getDrawable(it.context, R.drawable.ic_no_favourites), null, null)
      }

      // Tennis gets its own empty-state wording, and every other sport uses the football text.
      when (SportUtils.getSelectedSport()) {
         Sport.TENNIS -> {
            (binding?.holder?.extra as TextView?)?.text = getString(R.string.no_favourite_teams_alerts_tennis)
         }
         else -> {
            (binding?.holder?.extra as TextView?)?.text = getString(R.string.no_favourite_teams_alerts_football)
         }
      }
   }

   override fun subscribeViewModels() {
      viewModel!!.data.observe(viewLifecycleOwner) {
         this.data = it
         setViewsOnDataChange()
      }
   }

   /**
    * The call is plain let rather than ?.let, so the block still runs when data or teams is null.
    * Null and empty lists both take the empty-state branch; for example, an empty Teams shows the
    * message and hides the list.
    */
   override fun setViewsOnDataChange() = data?.teams.let {
      if (it.isNullOrEmpty().not()) {
         adapter.setItems(it!!)
         footerSpanishAdapter.setVisible()
         (binding?.holder?.extra as TextView?)?.visibility = View.GONE
         binding?.tabsBinding?.recyclerView?.visibility = View.VISIBLE
      } else {
         (binding?.holder?.extra as TextView?)?.visibility = View.VISIBLE
         binding?.tabsBinding?.recyclerView?.visibility = View.GONE
      }
      binding?.tabsBinding?.swipeRefresh?.isRefreshing = false
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   fun eventBus(event: OnFavouriteTeamChanged) {
      callEndpointInMainInterval()
      // The parent's observer ignores the value and simply recomputes every tab title, so any
      // emission is enough.
      updateTitleViewModel?.loadingState?.postValue(true)
   }

   override fun callEndpointInMainInterval() {
      super.callEndpointInMainInterval()
      val viewModel = viewModel ?: return
      // The ids come from local favourites storage for the current sport, not from the server.
      val requestData = FavouritesWrapper.getTeamFavourites(SportUtils.getSelectedSport())
      if (requestData.isNotEmpty()) {
         val responseHandler = ResponseHandler(viewModel)
         // The ids are wrapped in a single-key JSON object under "ids" and sent as a UTF-8 JSON
         // request body.
         val body = JSONObject(ArrayMap<String, Any>().apply { put("ids", requestData) }).toString()
         ApiCalls.primaryService.updateMyTeams(LocaleHelper.language2, SportUtils.getSelectedSport().getBackendSport(), body.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
            ?.enqueue(ResponseCallback(responseHandler))
      } else {
         // With no favourites no request is made. Posting an empty Teams still triggers the
         // observer, which shows the empty state and stops the spinner.
         viewModel.data.postValue(Teams())
      }
   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      binding = TextListItemBinding.inflateTextListItem(inflater, container)
      return binding!!.root
   }

   override fun getScreen(): Screen {
      return Screen.FAVOURITES_TEAMS
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // Logs the favourite count once each time the fragment is created. This uses getActiveSport,
      // while the other methods use SportUtils.getSelectedSport.
      AnalyticsWrapper.trackFavouritesCount(getActiveSport(), Type.TEAM, FavouritesWrapper.getTeamFavourites(getActiveSport()).size)
   }

   /**
    * The count comes from local favourites, not from the last response. With 3 favourites the
    * title is the label plus " (3)", padded with two spaces on each side. Tennis uses the player
    * label instead of the team label.
    */
   override fun getTabTitle(): String {
      return when (SportUtils.getSelectedSport()) {
         Sport.TENNIS -> {
            "  " + App.instance.getString(R.string.tab_player_favourites) + " (" + FavouritesWrapper.getTeamFavourites(SportUtils.getSelectedSport()).size + ")  "
         }
         else -> {
            "  " + App.instance.getString(R.string.tab_team_favourites) + " (" + FavouritesWrapper.getTeamFavourites(SportUtils.getSelectedSport()).size + ")  "
         }
      }
   }

}
