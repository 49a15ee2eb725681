/*
 * An abstract base for fragments that adds shared toolbar, sport-selection and tracking behaviour
 * on top of BaseFragment. initToolbar stores the highlight view and the menu state, and
 * setToolbarHighlight then shows or hides that view; it runs again whenever a BusOnFeatureChanged
 * event is delivered on the main thread. The sport is read once from the "ARG_SPORT_ID" argument
 * and cached, with SportUtils' selected sport as the fallback; onCreate already uses it for screen
 * tracking. Menu actions are posted through a MenuViewModel scoped to the activity, and other
 * actions go straight to MainActivity.
 */
package com.taltanix.bw.ui.fragment.base

import app.config.AppConfig
import app.notification.AnalyticsWrapper
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseFragment
import app.ui.binding2.PlayerControlsBinding
import com.appsflyer.AppsFlyerLib
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuActionEnum
import com.taltanix.bw.data.enums.MenuStateEnum
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.taltanix.bw.root.data.models.bus.BusOnFeatureChanged
import com.taltanix.bw.root.data.models.bus.BusOnSetBanner
import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import com.taltanix.bw.root.wrapper.FontWrapper
import com.taltanix.bw.ui.activity.MainActivity
import com.taltanix.bw.ui.adapter.recyclerview.type.simple.SportSelectorAdapter
import com.mivenix.favourites.data.enums.Sport
import app.core.RefreshIntervals
import app.core.SportUtils
import app.feature.checkTipsVisibility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.SportSelectedListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.viewmodel.MenuViewModel

abstract class ExtendedCoreFragment<VB : ViewBinding> : BaseFragment<VB>(),
    SportInterface {
    /**
     * Stays null until initViewModels runs, and every use goes through a safe call, so toolbar
     * clicks before then do nothing.
     */
    var compMenuViewModel: MenuViewModel? = null
    private var sportAdapter: SportSelectorAdapter? = null
    /**
     * Once this is non-null it is returned as is, and the arguments are never read again.
     */
    private var storedSport: Sport? = null

    var typefaceBold: Typeface? = null

    var typefaceRegular: Typeface? = null
    /**
     * Assigned only in initToolbar, so before that the highlight update has no view to change.
     */
    private var toolbarHighlight: RelativeLayout? = null
    var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Defaults to SCORES until initToolbar supplies the real state.
     */
    private var menuState = MenuStateEnum.SCORES

    private fun setSearchVisible(binding: PlayerControlsBinding?) {
        binding?.searchButton?.visibility = View.VISIBLE
    }

    /**
     * The five listed states make visibility depend on checkTipsVisibility; every other state
     * hides the highlight at once.
     */
    private fun setToolbarHighlight() {
        when (menuState) {
            MenuStateEnum.SCORES, MenuStateEnum.LIVE, MenuStateEnum.MY_GAMES, MenuStateEnum.FAVOURITES, MenuStateEnum.MEDIA -> {
                // The highlight state is resolved off the main thread, then applied on it
                lifecycleScope.launch(Dispatchers.IO) {
                    val isHighlight = withContext(Dispatchers.IO) {
                        checkTipsVisibility()
                    }
                    withContext(Dispatchers.Main) {
                        toolbarHighlight?.visibility =
                            if (isHighlight) View.VISIBLE else View.GONE
                    }
                }
            }
            else -> {
                toolbarHighlight?.visibility = View.GONE
            }
        }
    }

    /**
     * Expects the host to be MainActivity; the nullable cast only covers a detached fragment, and
     * then nothing happens.
     */
    open fun changeSport(sport: Sport) {
        val parent = activity as MainActivity?
        parent?.changeSport(sport, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(busOnFeatureChanged: BusOnFeatureChanged) {
        setToolbarHighlight()
    }

    override fun getActiveSport(): Sport {
        return getSport()
    }

    /**
     * For example, if the argument maps to Sport.UNKNOWN, the currently selected sport is cached.
     * With no arguments storedSport stays null, so each call returns whatever sport is selected at
     * that moment.
     */
    override fun getSport(): Sport
        {
            if (storedSport == null) {
                val args = arguments
                storedSport = if (args != null) Sport.fromId(args.getInt("ARG_SPORT_ID")) else null
                if (storedSport == Sport.UNKNOWN) {
                    storedSport = SportUtils.getSelectedSport()
                }
            }
            return storedSport ?: SportUtils.getSelectedSport()
        }

    /**
     * A null value is ignored, which leaves the activity's active fragment as it was.
     */
    fun initActiveFragment(afe: ActiveFragmentEnum?) {
        if (afe == null) {
            return
        }
        val parent = (activity as MainActivity?)
        parent?.setActiveFragment(afe)
    }

    fun initSportSelector(
        view: RecyclerView?
        , exclude: List<Sport?>,
        hidden: Boolean = false
    ) {
        // Returns before an adapter is created, so sportAdapter stays unset for a hidden selector.
        if (hidden) {
            view?.visibility = View.GONE
            return
        }
        sportAdapter = SportSelectorAdapter(exclude, object : SportSelectedListener {
            override fun setSport(sport: Sport) {
                changeSport(sport)
            }
        })
        view?.adapter = sportAdapter
        if (view != null) {
            // The scroll target is one place before the selected sport. For example, if it sits at
            // index 3 of selectedSports, the list scrolls to 2, which also shows the preceding
            // item. A null list gives 0 - 1 = -1.
            val index =
                (SportUtils.selectedSports?.indexOf(
                    SportUtils.getSelectedSport()
                ) ?: 0) - 1
            view.scrollToPosition(index)
        }
    }

    fun initToolbar(binding: PlayerControlsBinding?, state: MenuStateEnum, title: String? = null) {
        // The view and the state must be stored before setToolbarHighlight runs, because it reads
        // both fields.
        toolbarHighlight = binding?.highlightLayout
        menuState = state
        setToolbarHighlight()
        if (title != null) {
            binding?.logoView?.visibility = View.GONE
            binding?.titleText?.text = title
        }

        binding?.drawerButton?.setOnClickListener {
            compMenuViewModel?.postAction(MenuActionEnum.DRAWER)
        }

        binding?.searchButton?.setOnClickListener {
            compMenuViewModel?.postAction(MenuActionEnum.SEARCH)
        }

        binding?.backButton?.setOnClickListener {
            compMenuViewModel?.postAction(MenuActionEnum.BACK)
        }

        // Publishes the state through the activity-wide view model, so observers of menuEvents
        // follow the fragment that set up the toolbar last.
        compMenuViewModel?.menuEvents?.postValue(menuState)
        when (menuState) {
            MenuStateEnum.SCORES -> {
                setSearchVisible(binding)
            }
            MenuStateEnum.LIVE, MenuStateEnum.MY_GAMES, MenuStateEnum.FAVOURITES -> {
                setSearchVisible(binding)
            }
            // Detail screens swap the drawer button for a back button and show the favourite
            // button, whose clicks go to onFavouriteClick.
            MenuStateEnum.DETAIL_MATCH, MenuStateEnum.DETAIL_TEAM, MenuStateEnum.DETAIL_STAGE -> {
                binding?.backButton?.visibility = View.VISIBLE
                binding?.drawerButton?.visibility = View.GONE
                binding?.favouriteButton?.visibility = View.VISIBLE

                binding?.favouriteButton?.setOnClickListener {
                    onFavouriteClick()
                }
            }
            MenuStateEnum.DETAIL_PLAYER -> {
                binding?.backButton?.visibility = View.VISIBLE
                binding?.drawerButton?.visibility = View.GONE
                binding?.favouriteButton?.visibility = View.GONE

                binding?.favouriteButton?.setOnClickListener {
                    onFavouriteClick()
                }
            }
            // Swaps only the drawer and back buttons; search is not made visible here.
            MenuStateEnum.BACK -> {
                binding?.drawerButton?.visibility = View.GONE
                binding?.backButton?.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    override fun initViewModels() {
        // Scoped to the activity, so all fragments in it share one MenuViewModel instance.
        compMenuViewModel = ViewModelProvider(requireActivity()).get(
            MenuViewModel::class.java
        )
    }

    override fun subscribeViewModels() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calls getSport, so the sport argument is read and cached at creation. The arguments
        // therefore have to be set before the fragment is created.
        AnalyticsWrapper.trackScreen(getActiveSport(), getScreen())
        // Built from the runtime subclass name; a subclass named X logs "screen_view_X".
        val event = ("screen_view_" + javaClass.simpleName)
        AppsFlyerLib.getInstance().logEvent(AppConfig.context, event, null)
        // Loaded here because requireContext needs the fragment to be attached.
        typefaceBold = FontWrapper.getFontBold(requireContext())
        typefaceRegular = FontWrapper.getFontRegular(requireContext())
    }

    /**
     * Both the main and the long refresh intervals return the same longInterval value.
     */
    override fun getMainRefreshInterval(): Long
        = RefreshIntervals.longInterval
    override fun getLongRefreshInterval(): Long
        = RefreshIntervals.longInterval

    open fun onFavouriteClick() = Unit

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onSwipeRefresh(busOnSwipeRefresh: BusOnSwipeRefresh?) {
        callEndpointInMainInterval()
    }

    open fun setViewsOnDataChange() = Unit

    fun showAdsBanner(show: Boolean) {
        // Passes the runtime class so receivers can tell which screen asked to show or hide the
        // banner.
        EventBus.getDefault().post(BusOnSetBanner(javaClass, show))
    }

    fun showNetworkError() {
        val parent = (activity as MainActivity?)
        // Does nothing if the fragment is detached, because the parent is then null.
        parent?.showSnackbar(getString(R.string.error_msg_network), false)
    }
}
