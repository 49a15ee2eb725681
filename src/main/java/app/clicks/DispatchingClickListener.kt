/*
 * Maps an integer type code to one click action, so one listener class can serve many different
 * views; the constructor fixes both the code and the object it acts on. onClick casts target to
 * the type the chosen branch expects, so a mismatched pair throws ClassCastException at click
 * time, not at construction. Codes 0, 1, 2 and 11 to 14 run their logic inline. Codes 3 to 10, 15
 * onward and the else branch pass the cast target and the clicked view to a static handler on the
 * target's class. FavouritesAdapter creates code 0 with a FavouritesViewHolder for its collapse
 * arrow.
 */
package app.clicks

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.core.MatchNavigator
import app.notification.AnalyticsWrapper
import androidx.appcompat.content.res.AppCompatResources
import app.ui3.ItemFavouritesGroupBinding as DrawerComponent
import com.google.android.material.datepicker.r_2
import com.google.android.material.textfield.c_2
import com.google.android.material.textfield.i_2
import com.google.android.material.textfield.u_2
import com.taltanix.bw.R
import com.taltanix.bw.data.models.quiz.Quiz
import com.taltanix.bw.ui.adapter.recyclerview.function.odds.OddsContentParentRecyclerAdapter
import com.taltanix.bw.ui.adapter.recyclerview.function.widget.WidgetFormAdapter
import com.taltanix.bw.ui.adapter.recyclerview.function.widget.WidgetH2HAdapter
import com.taltanix.bw.ui.adapter.recyclerview.function.widget.WidgetPlayByPlayAdapter
import com.taltanix.bw.ui.adapter.recyclerview.function.widget.WidgetSeasonStatsAdapter
import com.taltanix.bw.ui.adapter.recyclerview.function.widget.WidgetStandingsAdapter
import com.taltanix.bw.ui.adapter.recyclerview.function.widget.WidgetTopScorersAdapter
import com.taltanix.bw.ui.fragment.detail.player.PlayerDetailChildStatsFragment
import com.taltanix.bw.ui.fragment.dialog.FeatureSportOrderAndPlayDialogFragment
import com.taltanix.bw.ui.fragment.dialog.FeatureVideoDialogFragment
import com.taltanix.bw.ui.fragment.dialog.MediaDetailObjectDialogFragment
import com.taltanix.bw.ui.fragment.dialog.SharedUrlPrivacyPolicyDialog
import com.taltanix.bw.ui.fragment.dialog.SharedUrlTermsAndConditionsDialog
import com.taltanix.bw.ui.fragment.dialog.TvChannelsDialogFragment
import com.taltanix.bw.ui.fragment.dialog.WebViewDialogFragment
import com.taltanix.bw.ui.fragment.onboarding.OnboardingFavouritesChild1Fragment
import com.taltanix.bw.ui.fragment.overlay.BetSlipOverlayFragment
import com.taltanix.bw.ui.fragment.overlay.TickerOverlayFragment
import com.taltanix.bw.ui.fragment.quiz.QuizFormFragment
import com.taltanix.bw.ui.fragment.settings.SportOrderSettingsFragment
import com.taltanix.bw.ui.fragment.user.deprecated.account.UserChangePasswordDialog
import com.taltanix.bw.ui.fragment.user.deprecated.account.UserResetPasswordPasswordDialog
import com.taltanix.bw.ui.fragment.user.deprecated.account.UserResetPasswordPhoneNumberDialog
import com.mivenix.favourites.data.enums.Event
import com.mivenix.favourites.data.models.core.CoreNotification

// Routes a click to the handler selected by [type], acting on [target]
class DispatchingClickListener(val type: Int, val target: Any?) :
    View.OnClickListener {
    /**
     * Only the type chosen at construction decides the branch; the view argument is used only by
     * the delegating branches.
     */
    override fun onClick(view: View) {
        // Any code not listed here, including negative values and values above 28, reaches the
        // final else branch.
        when (type) {
            0 -> {
                var binding: DrawerComponent
                var holder: FavouritesViewHolder
                // The expanded flag lives on the holder's adapter, so toggling it here is what
                // FavouritesAdapter.onBindViewHolder reads back on the next bind.
                var event = target as FavouritesViewHolder
                holder = event
                // Flips the group: an expanded group hides the inner list and shows the down
                // chevron, a collapsed one shows the list and the up chevron. Example: expanded =
                // true at click time becomes false, with the list GONE.
                if (holder.adapter.expanded) {
                    holder.adapter.expanded = false
                    binding = holder.binding
                    // The flag and visibility change before the drawable is loaded, so a failure
                    // in getDrawable still leaves the group toggled; the catch only skips the icon
                    // swap.
                    binding.favouritesRecyclerView.visibility = View.GONE
                    val arrow = binding.favouritesArrow
                    try {
                        arrow.setImageDrawable(
                            AppCompatResources.getDrawable(
                                arrow.context,
                                R.drawable.ic_chevron_down
                            )
                        )
                        return
                    } catch (e: Exception) {
                        return
                    }
                } else {
                    holder.adapter.expanded = true
                    binding = holder.binding
                    binding.favouritesRecyclerView.visibility = View.VISIBLE
                    val arrow = binding.favouritesArrow
                    try {
                        arrow.setImageDrawable(
                            AppCompatResources.getDrawable(
                                arrow.context,
                                R.drawable.ic_chevron_up
                            )
                        )
                        return
                    } catch (e: Exception) {
                        return
                    }
                }
            }

            1 -> {
                val notification = target as CoreNotification
                // Clicks on notifications without a matchId do nothing; stageId is forwarded
                // without any check.
                if (notification.matchId != null) {
                    val matchId = notification.matchId
                    val stageId = notification.stageId
                    MatchNavigator.showMatchDetailById(matchId!!, stageId)
                }
            }
            2 -> {
                val quiz = target as Quiz
                val quizId = quiz.id
                val hasAds = quiz.hasAds()
                // The event is recorded before navigation starts; the form gets the quiz's id.
                AnalyticsWrapper.trackEventWithValue(Event.BUTTON, "menu_quiz")
                // The bundle carries only the quiz id under ARG_ID, and navigation uses the
                // navigator's default options.
                val bundle = Bundle()
                bundle.putString("ARG_ID", quizId)
                MatchNavigator.navigate(
                    R.id.quiz_child_fragment,
                    bundle,
                    MatchNavigator.defaultNavOptions
                )

            }

            // Codes 3 to 8 forward to the see-all handlers of the widget adapters' view holders,
            // passing the clicked view along.
            3 -> WidgetFormAdapter.ViewHolder.handleSeeAllClick(
                target as WidgetFormAdapter.ViewHolder?, view
            )

            4 -> WidgetH2HAdapter.ViewHolder.onSeeAllH2HClicked(
                target as WidgetH2HAdapter.ViewHolder?, view
            )

            5 -> WidgetPlayByPlayAdapter.ViewHolder.onSeeAllPlayByPlayClicked(
                target as WidgetPlayByPlayAdapter.ViewHolder?, view
            )

            6 -> WidgetSeasonStatsAdapter.ViewHolder.onSeeAllClick(
                target as WidgetSeasonStatsAdapter.ViewHolder?,
                view
            )

            7 -> WidgetStandingsAdapter.ViewHolder.onSeeAllClick(
                target as WidgetStandingsAdapter.ViewHolder?, view
            )

            // Unlike the other delegating branches, this cast is to a non-null type, so a null
            // target throws here instead of reaching the handler.
            8 -> WidgetTopScorersAdapter.ViewHolder.onSeeAllTopScorersClick(
                target as WidgetTopScorersAdapter.ViewHolder, view
            )

            // Codes 9 and 10 hand the target overlay fragment and the view to that fragment's
            // close handler.
            9 -> BetSlipOverlayFragment.onCloseClick(target as BetSlipOverlayFragment?, view)
            10 -> TickerOverlayFragment.onCloseClick(target as TickerOverlayFragment?, view)
            11 -> {
                // D's enabled state is set from g().w() before B is toggled, and q is flipped
                // before k(B) and j() run, so those two calls see the new q.
                val combo = target as r_2
                combo.D.setEnabled(combo.g().w())

                combo.B.toggle()

                // Any q other than 1 becomes 1: q = 1 gives 0, while q = 0 or q = 2 gives 1.
                combo.q = if (combo.q == 1) 0 else 1
                combo.k(combo.B)
                combo.j()
            }

            12 -> {
                val combo = target as c_2
                // When i is null the whole branch is skipped, including q(); a null text only
                // skips the clear.
                val exposedDropdown = combo.i
                if (exposedDropdown != null) {
                    val listSelection = exposedDropdown.text
                    if (listSelection != null) {
                        listSelection.clear()
                    }

                    combo.q()
                }
            }

            // Code 13 just calls u() on the target, which must be an i_2.
            13 -> (target as i_2).u()
            14 -> {
                val combo = target as u_2
                val editText = combo.f
                if (editText != null) {
                    // selectionEnd is saved before the transformation changes and restored
                    // afterwards, keeping the cursor where it was; it is -1 when the field has no
                    // selection, and the check below skips restoring then.
                    val selection = editText.selectionEnd
                    val editText2 = combo.f
                    // A field masked by PasswordTransformationMethod is unmasked by clearing the
                    // method; any other state, including no method at all, gets the shared
                    // password instance. Example: a masked field shows plain text after one click
                    // and is masked again after the next.
                    if (editText2 != null && editText2.transformationMethod is PasswordTransformationMethod) {
                        combo.f.setTransformationMethod(null as TransformationMethod?)
                    } else {
                        combo.f.setTransformationMethod(PasswordTransformationMethod.getInstance() as TransformationMethod?)
                    }

                    if (selection >= 0) {
                        combo.f.setSelection(selection)
                    }

                    // q() runs only when f exists, and only after the mask and cursor have been
                    // updated.
                    combo.q()
                }
            }

            // Codes 15 to 28 and the else branch likewise delegate to static click handlers on the
            // target's class, each receiving the nullable cast target and the view.
            15 -> OddsContentParentRecyclerAdapter.handleClick(
                target as OddsContentParentRecyclerAdapter?, view
            )

            16 -> PlayerDetailChildStatsFragment.onSelectorClick(
                target as PlayerDetailChildStatsFragment?, view
            )

            17 -> FeatureSportOrderAndPlayDialogFragment.onCloseClicked(
                target as FeatureSportOrderAndPlayDialogFragment?, view
            )

            18 -> FeatureVideoDialogFragment.onCloseClicked(
                target as FeatureVideoDialogFragment?, view
            )

            19 -> MediaDetailObjectDialogFragment.onCloseClicked(
                target as MediaDetailObjectDialogFragment?,
                view
            )

            20 -> SharedUrlPrivacyPolicyDialog.onCloseClicked(
                target as SharedUrlPrivacyPolicyDialog?,
                view
            )

            21 -> SharedUrlTermsAndConditionsDialog.onCloseClicked(
                target as SharedUrlTermsAndConditionsDialog?,
                view
            )

            22 -> TvChannelsDialogFragment.closeOnClick(target as TvChannelsDialogFragment?, view)
            23 -> WebViewDialogFragment.closeOnClick(target as WebViewDialogFragment?, view)
            24 -> OnboardingFavouritesChild1Fragment.onClearSearchClicked(
                target as OnboardingFavouritesChild1Fragment?,
                view
            )
            25 -> QuizFormFragment.onRegisterClicked(target as QuizFormFragment?, view)
            26 -> SportOrderSettingsFragment.onTooltipCloseClicked(
                target as SportOrderSettingsFragment?,
                view
            )
            27 -> UserChangePasswordDialog.onSaveClick(target as UserChangePasswordDialog?, view)
            28 -> UserResetPasswordPasswordDialog.onResetClick(
                target as UserResetPasswordPasswordDialog?,
                view
            )

            else -> UserResetPasswordPhoneNumberDialog.onSendClick(
                target as UserResetPasswordPhoneNumberDialog?,
                view
            )
        }
    }

}
