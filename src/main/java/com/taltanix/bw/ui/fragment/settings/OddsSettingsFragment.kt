/*
 * Lets the user pick one of three odds formats with radio buttons. The choice is stored both in
 * OddsFormatter.currentFormat and as an integer preference. onCreateView builds the binding by
 * hand from four required children. initViews sets the toolbar, hides ads and gives each button a
 * click listener that calls changeFormat. setCheckboxes decides which button appears checked and
 * runs again after every change, so the buttons show the format in effect and not just the one
 * that was tapped.
 */
package com.taltanix.bw.ui.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import app.ui.binding2.PlayerControlsBinding
import app.ui.binding2.RadioGroupBinding
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuStateEnum
import com.taltanix.bw.ui.fragment.base.ExtendedCoreFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.odds.data.enums.OddsFormat
import com.mivenix.odds.data.enums.OddsFormat.AMERICAN
import com.mivenix.odds.data.enums.OddsFormat.DECIMAL
import com.mivenix.odds.data.enums.OddsFormat.FRACTION
import app.odds.OddsFormatter
import app.notification.AppPreferences
import regional.OddsLanguage
import regional.OddsMarket
import regional.OddsRegion
import androidx.viewbinding.ViewBindings

class OddsSettingsFragment : ExtendedCoreFragment<RadioGroupBinding>() {

  override fun getScreen(): Screen
    = Screen.SETTINGS

  override fun initViews() {
    initActiveFragment(ActiveFragmentEnum.SETTINGS)

    initToolbar(
      binding = binding?.header,
      state = MenuStateEnum.BACK,
      title = getString(R.string.odds_format)
    )

    binding?.header?.adsBanner?.visibility = View.GONE
    showAdsBanner(false)

    setSettings()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_odds_settings, container, false)
    // ID reported when a required child view is missing
    var missingId = R.id.american_button
    // Lookup order differs from the layout's visual order. missingId therefore reports whichever
    // required child is first absent in this sequence.
    val americanButton = ViewBindings.findChildViewById(view, R.id.american_button) as RadioButton?
    if (americanButton != null) {
      missingId = R.id.player_controls
      val playerControlsView = ViewBindings.findChildViewById<View>(view, R.id.player_controls)
      if (playerControlsView != null) {
        val playerControls = PlayerControlsBinding.bind(playerControlsView)
        missingId = R.id.decimal_button
        val decimalButton = ViewBindings.findChildViewById(view, R.id.decimal_button) as RadioButton?
        if (decimalButton != null) {
          missingId = R.id.fraction_button
          val fractionButton = ViewBindings.findChildViewById(view, R.id.fraction_button) as RadioButton?
          if (fractionButton != null) {
            val root = view as LinearLayout
            binding = RadioGroupBinding(root, americanButton, playerControls, decimalButton, fractionButton)
            return root
          }
        }
      }
    }
    // Thrown only when one of the four lookups returned null. The message names the ID recorded
    // just before the failed lookup.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  private fun setSettings() {
    setCheckboxes()

    binding?.radioButton1?.setOnClickListener {
      changeFormat(AMERICAN)
    }

    binding?.radioButton2?.setOnClickListener {
      changeFormat(DECIMAL)
    }

    binding?.radioButton3?.setOnClickListener {
      changeFormat(FRACTION)
    }
  }

  private fun setCheckboxes() {
    val currentFormat = OddsFormatter.currentFormat
    // Any one of the region, market or language rules forcing American overrides the stored
    // format. Example: stored DECIMAL with a forcing market checks radioButton1 and clears the
    // other two.
    val format = if (OddsRegion.forcesAmericanFormat() ||
      OddsMarket.forcesAmericanFormat() ||
      OddsLanguage.forcesAmericanFormat()
    ) {
      AMERICAN
    } else {
      currentFormat
    }

    // Each button is set on its own from a comparison, so a format value other than these three
    // would leave all three unchecked.
    binding?.radioButton1?.isChecked = format == AMERICAN
    binding?.radioButton2?.isChecked = format == DECIMAL
    binding?.radioButton3?.isChecked = format == FRACTION
  }

  /**
   * The tapped format is saved even when a forcing rule applies. setCheckboxes then checks
   * American again, so a tap on decimal changes the stored value but not the screen.
   */
  fun changeFormat(format: OddsFormat) {
    OddsFormatter.currentFormat = format

    // The format's id, not its enum name, is what gets persisted.
    AppPreferences.editor.putInt("ODDS_FORMAT_ID", format.id).apply()

    setCheckboxes()
  }
}
