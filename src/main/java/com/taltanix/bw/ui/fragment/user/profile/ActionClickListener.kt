/*
 * Routes a click to one of eight behaviours, chosen by the action number given at construction.
 * Each behaviour casts target to the type it needs, so a mismatched action and target fails only
 * when clicked. The behaviours cover dialog submits, profile-or-login navigation, an age checkbox,
 * toggling an expandable card, opening a bottom-menu link in-app or in a browser, a menu selection
 * and cancelling a dialog. Several branches read shared singleton state, UserSession and
 * BottomMenuHolder.urlConfig, at click time rather than when the listener is built.
 */
package com.taltanix.bw.ui.fragment.user.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.views.ItemBetCardBinding
import callback.MenuCallback
import com.taltanix.bw.data.models.config.BottomMenuItemUrlConfig
import app.checkbox.CheckBoxAgeComponent
import app.core.MatchNavigator
import app.core.UserSession
import android.content.DialogInterface as CancelableDialog
import app.ui.binding2.InfoBinding
import app.input.FieldState
import app.input.FieldValidator
import app.input.LanguageFieldValidator
import app.net.ChatInputFieldComponent as DispatchHolder
import app.promotion.MenuBottomHolder as BottomMenuHolder
import androidx.appcompat.content.res.AppCompatResources
import app.notification.AnalyticsWrapper
import app.ui2.ViewHelpers

class ActionClickListener(val action: Int, val target: Any) : View.OnClickListener {
    // The action id decides which type the target is cast to.
    override fun onClick(view: View?) {
        when (action) {
            // Actions 0 and 1 forward the clicked view to the dialog, so they expect onClick to
            // receive a non-null view.
            0 -> (target as UserChangeAliasDialog).onSaveClick(view as View)
            1 -> (target as UserCreatePublicProfileDialog).onSubmitClick(view as View)
            2 -> {
                // The user counts as signed in only when both alias and access token are set.
                // Otherwise the login screen opens and target is never cast.
                if (UserSession.userAlias != null && UserSession.accessToken != null) {
                    val container: View = (target as DispatchHolder).container
                    container.visibility = View.GONE
                    MatchNavigator.openProfile(null, null)
                } else {
                    MatchNavigator.openLogin()
                }
            }
            3 -> {
                val component = target as CheckBoxAgeComponent
                // The checkbox state is read after the click has toggled it, and the matching
                // callback runs.
                if (component.checkBox.isChecked) {
                    component.onChecked()
                } else {
                    component.onUnchecked()
                }
            }
            4 -> {
                val validator = target as LanguageFieldValidator
                val cardView: View = validator.views!!.cardView
                // Toggles the card. A visible card is collapsed by the validator, while a hidden
                // card is shown and styled here directly with an icon, a label colour and a
                // FOCUSED background.
                if (cardView.visibility == View.VISIBLE) {
                    validator.collapse()
                } else {
                    val binding: ItemBetCardBinding = validator.views!!
                    val shownCard: View = binding.cardView
                    shownCard.visibility = View.VISIBLE
                    val icon = binding.icon
                    // A failed drawable lookup is swallowed, so the label colour and background
                    // still update.
                    try {
                        icon.setImageDrawable(AppCompatResources.getDrawable(icon.context, 2131231000))
                    } catch (e: Exception) {
                    }
                    ViewHelpers.setTextColorFromRes(binding.label, "<this>", 2131100680)
                    FieldValidator.setStateBackground(binding.container, FieldState.FOCUSED)
                }
            }
            5 -> {
                val urlConfig: BottomMenuItemUrlConfig? = BottomMenuHolder.urlConfig
                // A null urlConfig falls to the external branch. There the analytics call gets a
                // null link and nothing is opened.
                if (urlConfig != null && urlConfig.isInternalWebView) {
                    AnalyticsWrapper.trackValueEvent("custom_menu_url_internal", BottomMenuHolder.urlConfig?.linkUrl)
                    val title = BottomMenuHolder.urlConfig?.title
                    val url = BottomMenuHolder.urlConfig?.linkUrl
                    val args = Bundle()
                    args.putString("ARG_TITLE", title)
                    args.putString("ARG_URL", url)
                    // Internal links open in-app by navigating to a fixed destination, with
                    // ARG_TITLE and ARG_URL in the bundle.
                    MatchNavigator.navigate(2131362751, args, null)
                } else {
                    AnalyticsWrapper.trackValueEvent("custom_menu_url_external", BottomMenuHolder.urlConfig?.linkUrl)
                    // target is cast to InfoBinding only on this branch, just to get a Context for
                    // starting the browser.
                    val context: Context = (target as InfoBinding).rootView.context
                    val link = BottomMenuHolder.urlConfig?.linkUrl
                    // Opens the link in an external browser; failures are ignored.
                    if (link != null) {
                        try {
                            // An empty link starts nothing and sends no open_url_in_browser event,
                            // although custom_menu_url_external was already tracked.
                            if (link.isNotEmpty()) {
                                AnalyticsWrapper.trackValueEvent("open_url_in_browser", link)
                                val intent = Intent("android.intent.action.VIEW")
                                intent.data = Uri.parse(link)
                                context.startActivity(intent)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            // Always reports item 3. Any other action number, including negative ones, falls
            // through to cancelling target as a dialog.
            6 -> (target as MenuCallback).onItemSelected(3)
            else -> (target as CancelableDialog).cancel()
        }
    }
}
