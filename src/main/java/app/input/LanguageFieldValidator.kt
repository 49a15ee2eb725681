/*
 * Drives a language picker field. On construction it makes sure a shared user config exists, fills
 * a RecyclerView with the configured languages through FieldLanguageAdapter, and sets a tap on the
 * container to reveal the card that holds the list. When the config returns no language list, it
 * paints an error background and a warning label and reports the field as valid at once.
 * isInputValid reads only the base class state, not any view. collapse and showSuccess hide the
 * card again and repaint the container.
 */
package app.input

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.UserSession
import app.remoteconfig2.RemoteConfigs
import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources
import app.ui2.ViewHelpers.setTextColorFromRes
import app.views.ItemBetCardBinding
import com.taltanix.bw.R
import com.taltanix.bw.data.models.user.config.UserConfig
import com.taltanix.bw.ui.adapter.recyclerview.type.field.FieldLanguageAdapter
import app.input.ValidityListener as UserSignUpDialogInitViews8

class LanguageFieldValidator constructor(
    context: Context,
    val views: ItemBetCardBinding?,
    resultInterface: UserSignUpDialogInitViews8
) : FieldValidator(
    context,
    views?.container,
    null,
    resultInterface
) {
    var selectedLanguage: UserConfig.Language

    init {
        // Loads the shared config from the remote config JSON only when none is cached, then falls
        // back to an empty UserConfig if parsing gave null, so the !! below cannot throw.
        if (UserSession.userConfig == null) {
            UserSession.userConfig = UserConfig.convertFromJson(
                RemoteConfigs.getUserConfig()
            )
        }
        if (UserSession.userConfig == null) {
            UserSession.userConfig =
                UserConfig()
        }
        val languages: ArrayList<UserConfig.Language>? = UserSession.userConfig!!.getLanguages()
        // Starts as an empty Language until something assigns this public var.
        selectedLanguage = UserConfig.Language()
        // The listener gets this validator, so row selections are reported back to this field.
        val fieldLanguageAdapter =
            FieldLanguageAdapter(languages, LanguageSelectionListener(this))
        (views?.extra as RecyclerView?)?.adapter = fieldLanguageAdapter
        if (views != null) {
            // The casts require extra to be a RecyclerView whose layout manager is a
            // LinearLayoutManager; the divider follows that orientation and is drawn in white_50.
            val recyclerView: RecyclerView = views.extra as RecyclerView
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    recyclerView.context,
                    layoutManager.orientation
                ).apply {
                    setDrawable(
                        ColorDrawable(
                            ContextCompat.getColor(
                                recyclerView.context,
                                R.color.white_50
                            )
                        )
                    )
                }
            )
        }
        // Only a null list takes this error path; an empty list goes to the normal branch with an
        // adapter that has no rows.
        if (languages == null) {
            val container: LinearLayout? = views?.container
            val label: TextView? = views?.label
            if (container != null) {
                container.background =
                    AppCompatResources.getDrawable(container.context, R.drawable.bg_input_error)
            }
            label?.let { setTextColorFromRes(it, "<this>", R.color.white_50) }
            views?.label?.text = context.getString(R.string.warning_languages_not_available)
            views?.label?.visibility = View.VISIBLE
            views?.icon?.visibility = View.GONE
            // Languages unavailable: show a warning and treat the field as valid
            resultInterface.setValid(true)
        } else {
            if (views != null) {
                // The tap only shows the card; collapse and showSuccess are what hide it again.
                views.container.setOnClickListener {
                    (views.cardView as CardView).visibility = View.VISIBLE
                }
            }
            views?.label?.visibility = View.VISIBLE
            views?.label?.text = context.getString(R.string.field_language)
        }
    }

    override fun showValidHint() {}
    override fun showInvalidHint() {}
    override fun isInputValid(): Boolean {
        return state == FieldState.VALID
    }

    // Hides the language card opened by a tap (ActionClickListener action 4) and repaints the
    // field for its current state.
    fun collapse() {
        views?.cardView?.visibility = View.GONE
        applyStateBackground()
    }

    /**
     * Hides the list card and shows the check icon; any failure while loading the drawable is
     * swallowed and leaves the icon as it was.
     */
    fun showSuccess() {
        (views?.cardView as CardView?)?.visibility = View.GONE
        views?.icon?.apply(fun ImageView.() {
            try {
                setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_check))
            } catch (ignored: Exception) {
            }
        })
        // Paints the container with the VALID background, which is the same look a valid state
        // gives.
        setStateBackground(views?.container, FieldState.VALID)
    }
}
