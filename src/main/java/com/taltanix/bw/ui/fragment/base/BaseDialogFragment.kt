/*
 * Base for app dialogs. Creation logs a screen view, applies the subclass's cancelable flag and
 * calls initArguments then initViewModels. Once the view exists the window background is cleared
 * and initViews then subscribeViewModels run, and on start the window is sized full width or full
 * screen. The sport comes from the ARG_SPORT_ID argument, falls back to the globally selected
 * sport and is cached after the first lookup.
 */
package com.taltanix.bw.ui.fragment.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.taltanix.bw.R
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.taltanix.bw.ui.activity.MainActivity
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import app.notification.AnalyticsWrapper
import app.notification.LocaleHelper
import app.config.AppConfig
import app.core.SportUtils

abstract class BaseDialogFragment : DialogFragment(), SportInterface {

    /**
     * Subclasses must decide cancelability, and onCreate passes their answer to setCancelable.
     */
    abstract override fun isCancelable(): Boolean

    abstract fun getScreen(): Screen?

    abstract fun isFullWidthDialog(): kotlin.Boolean

    abstract fun isFullScreenDialog(): kotlin.Boolean

    abstract fun initViews()

    private var sport: Sport? = null

    val mainActivity: MainActivity?
        get() = activity as MainActivity?

    val validButtonColor: Int
        get() = R.color.validButton

    val invalidButtonColor: Int
        get() = R.color.invalidButton

    val invalidBox: Int
        get() = R.drawable.bg_invalid_box

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs before initArguments, so the sport is resolved straight from the arguments
        // bundle.
        val sportState = getSport()

        AnalyticsWrapper.firebaseAnalytics
        AnalyticsWrapper.trackScreen(sportState, getScreen())

        setCancelable(isCancelable())

        initArguments()
        initViewModels()
    }

    override fun onStart() {
        super.onStart()

        // Full width takes priority, so a dialog that answers true to both gets width match_parent
        // and height wrap_content.
        when {
            isFullWidthDialog() -> setFullWidthDialog()
            isFullScreenDialog() -> setFullScreenDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ColorDrawable(0) is fully transparent, so only the layout's own background is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

        initViews()

        subscribeViewModels()
    }

    override fun getSport(): Sport {
        // For example, an ARG_SPORT_ID that maps to UNKNOWN is replaced by the selected sport and
        // cached, while with no arguments the field stays null and every call rereads SportUtils.
        if (sport == null) {
            sport = arguments?.let { Sport.fromId(it.getInt("ARG_SPORT_ID")) }
            if (sport == Sport.UNKNOWN) {
                sport = SportUtils.getSelectedSport()
            }
        }

        return sport ?: SportUtils.getSelectedSport()
    }

    open fun initViewModels() {

    }

    open fun initArguments() {

    }

    open fun subscribeViewModels() {

    }

    open fun setFullScreenOverlayDialog() {
        val drawable = ColorDrawable(Color.BLACK)
        // An alpha of 50 out of 255 gives a faint black dim over the whole screen.
        drawable.alpha = 50
        dialog?.window?.setBackgroundDrawable(drawable)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun setFullScreenDialog() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun setFullWidthDialog() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setRoundedCorners() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    fun closeDialog() {
        dialog?.dismiss()
    }

    fun getLocaleString(resourceId: Int): String {
        return LocaleHelper.getLocalizedString(resourceId)
    }

    // Resolves the string with the app's locale configuration rather than the system one.
    fun getLocaleString(resourceId: Int, vararg formatArgs: Any): String {
        return AppConfig.context.createConfigurationContext(LocaleHelper.configuration2).getString(resourceId, *formatArgs)
    }
}
