/*
 * Gates a web-based prediction game behind a phone-number check, then shows the game in a WebView.
 * initViews starts the chain: validateUser runs a coroutine whose listener gets a registration
 * response, checks that the phone's region matches the configured country and, if it does, asks
 * ApiCalls to validate the user. The result is posted into userViewModel's LiveData, which
 * subscribeViewModels observes. A valid answer leads to userIsValid, which builds the game address
 * from a second registration record and loads it. A foreign number or an API error goes to
 * userIsNotValid instead, which shows a message card.
 */
package com.taltanix.bw.ui.fragment.predictor

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import app.api.ApiCalls
import app.core.MatchNavigator
import app.features.PasswordComponent
import app.features.UserRegisterPostListener
import app.features.UserRegisterResponseListener
import app.features.UserRegistrationTask
import app.viewmodel.FourLiveDataViewModel
import app.ui.binding2.FragmentPredictorGameBinding
import app.ui.binding2.PlayerControlsBinding
import androidx.viewbinding.ViewBindings
import app.settings.config
import com.taltanix.bw.ui.fragment.menu.MenuWeeklyQuizFragment.WebAppInterface as AndroidWebInterface
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuStateEnum
import com.taltanix.bw.data.models.predictor.UserRegisterPost
import com.taltanix.bw.data.models.predictor.UserRegisterResponse
import com.taltanix.bw.data.models.predictor.UserValidatePost
import com.taltanix.bw.data.models.predictor.UserValidateResponse
import com.taltanix.bw.ui.fragment.base.ExtendedCoreFragment as BaseComponentFragment
import com.mivenix.favourites.data.enums.Screen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PredictorGameFragment : BaseComponentFragment<FragmentPredictorGameBinding>() {

    private val TAG = "PredictorGameFragment"

    /**
     * These config values are read once, when the fragment instance is constructed, and are reused
     * by both the phone check and the game address.
     */
    private val countryCode = config().countryCode
    private val contestId = config().contestId
    private val language = config().language
    private val quizId = config().quizId
    private val quizName = config().quizName
    override fun getScreen(): Screen
        = Screen.PREDICTOR_GAME

    /**
     * This stays null until initViewModels runs, and every use goes through ?., so calls made
     * before then do nothing.
     */
    private var userViewModel: FourLiveDataViewModel? = null

    /**
     * Views are bound by hand: each required child is looked up by ID, and the binding is built
     * only when all five are present.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(R.layout.fragment_predictor_game, container, false)
        val loaderContainer = ViewBindings.findChildViewById(root, R.id.loader_container) as LinearLayout?
        val badgePlayer = ViewBindings.findChildViewById(root, R.id.badgePlayer) as View?
        val noInternet = ViewBindings.findChildViewById(root, R.id.no_internet) as CardView?
        val tvWrite = ViewBindings.findChildViewById(root, R.id.tv_write) as TextView?
        val webviw = ViewBindings.findChildViewById(root, R.id.webviw) as WebView?

        if (loaderContainer != null && badgePlayer != null && noInternet != null && tvWrite != null && webviw != null) {
            binding = FragmentPredictorGameBinding(
                root as LinearLayout,
                loaderContainer,
                PlayerControlsBinding.bind(badgePlayer),
                noInternet,
                tvWrite,
                webviw
            )
            return root
        } else {
            // The first null view is picked in the same order as the check above, so the message
            // names one ID even if several are missing.
            val missingId = when {
                loaderContainer == null -> R.id.loader_container
                badgePlayer == null -> R.id.badgePlayer
                noInternet == null -> R.id.no_internet
                tvWrite == null -> R.id.tv_write
                webviw == null -> R.id.webviw
                else -> 0
            }
            // getResourceName turns the numeric ID into its readable package:type/entry name for
            // the exception text.
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }
    }

    private fun validateUser() {
        val listener = object : UserRegisterResponseListener {
            override fun loaded(userRegisterResponse: UserRegisterResponse?) {
                val userValidatePost = UserValidatePost(
                    userRegisterResponse?.phone,
                    userRegisterResponse?.pinCode,
                    quizId,
                    quizName,
                    null
                )
                // Parsing with a null default region means the number must carry its own + prefix;
                // a null or prefix-less number throws and is caught, leaving validPhoneNumber
                // false. For example, "+44 20 7946 0000" gives region "GB" and passes only if
                // countryCode is "GB".
                val phoneNumber = userRegisterResponse?.phone
                // The phone number has to belong to the configured country
                var validPhoneNumber = false
                try {
                    val phoneUtil = PhoneNumberUtil.getInstance()
                    val numberProto = phoneUtil.parse(phoneNumber, null)
                    validPhoneNumber =
                        phoneUtil.getRegionCodeForNumber(numberProto) == countryCode
                } catch (e: Exception) {
                    // An unparsable number counts as not valid
                }
                // When the number passes but userViewModel is still null, nothing happens and no
                // message is shown.
                if (!validPhoneNumber) {
                    userIsNotValid(getString(R.string.different_code))
                } else userViewModel?.let { viewModel ->
                    ApiCalls.validateUser(
                        { viewModel.dataState?.postValue(it as UserValidateResponse?) },
                        { viewModel.errorState?.postValue(it.message) },
                        contestId,
                        userValidatePost
                    )
                }
            }
        }
        GlobalScope.launch(Dispatchers.IO, block = PasswordComponent(listener))
    }

    override fun subscribeViewModels() {
        // The observers are tied to viewLifecycleOwner, so they stop delivering once the
        // fragment's view is destroyed.
        userViewModel?.dataState?.observe(viewLifecycleOwner) { response ->
            if (response?.valid == true) {
                userIsValid()
            } else {
                // Not validated yet: open the validation destination
                MatchNavigator.navigate(2131363105, null, MatchNavigator.defaultNavOptions)
            }
        }
        // The error message itself is ignored; a fixed string resource is shown instead.
        userViewModel?.errorState?.observe(viewLifecycleOwner) {
            userIsNotValid(getString(2131952644))
        }
    }

    private fun userIsValid() {
        val listenerBody = object : UserRegisterPostListener {
            override fun loaded(userRegisterPost: UserRegisterPost?) {
                // For example, deviceId "abc", hash "h1", countryCode "GB", language "en" and
                // firstName "Ann Lee" give the query
                // uid=abc&hash=h1&country=GB&language=en&name=Ann%20Lee. Only the name is
                // percent-encoded.
                val urlBuilder = StringBuilder("https://scorepredict.fansunitedassets.com/?uid=")

                urlBuilder.append(userRegisterPost?.deviceId)
                    .append("&hash=").append(userRegisterPost?.hash)
                    .append("&country=").append(countryCode)

                if (language != null) {
                    urlBuilder.append("&language=").append(language)
                }
                urlBuilder.append("&name=").append(Uri.encode(userRegisterPost?.firstName))

                val customUrlLink = urlBuilder.toString()

                Log.d(TAG, "loadCustomUrl")

                // The page's scripts can reach AndroidWebInterface as the global object "Android".
                binding?.webviw?.addJavascriptInterface(AndroidWebInterface(requireContext()), "Android")
                binding?.webviw?.let { webviw ->
                    webviw.loadUrl(customUrlLink)
                    webviw.settings.domStorageEnabled = true
                    webviw.settings.javaScriptEnabled = true
                    webviw.visibility = View.VISIBLE
                }
            }
        }
        GlobalScope.launch(Dispatchers.IO, block = UserRegistrationTask(listenerBody))
    }

    /**
     * Reuses the no-internet card as a general error panel, and tapping the loader container
     * leaves the screen by popping the back stack.
     */
    private fun userIsNotValid(message: String) {
        binding?.noInternet?.visibility = View.VISIBLE
        binding?.tvWrite?.text = message
        binding?.loaderContainer?.setOnClickListener {
            MatchNavigator.popBackStack()
        }

    }

    /**
     * The active fragment and toolbar are set up first, and validateUser then starts the
     * asynchronous check that decides what the screen shows.
     */
    override fun initViews() {
        initActiveFragment(ActiveFragmentEnum.PREDICTOR)
        initToolbar(binding?.playerBinding, MenuStateEnum.BACK)
        showAdsBanner(false)
        validateUser()
    }

    /**
     * The ViewModel is scoped to this fragment, so the LiveData that subscribeViewModels observes
     * is the same instance validateUser posts into.
     */
    override fun initViewModels() {
        super.initViewModels()
        userViewModel = ViewModelProvider(this)[FourLiveDataViewModel::class.java]
    }
}
