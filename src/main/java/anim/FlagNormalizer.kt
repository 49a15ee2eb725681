package anim

import android.view.View

/**
 * The selected look of an odds box: a box whose price is in the bet slip is drawn selected (its
 * background's state list shows it); false or null clears it, so a reused row loses it.
 */
object FlagNormalizer {
    fun updateLayout(layout: View, inBetSlip: Boolean?) {
        layout.isSelected = inBetSlip == true
    }
}
