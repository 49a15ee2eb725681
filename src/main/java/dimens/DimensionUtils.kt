package dimens

import android.widget.TextView

/**
 * The selected look of an odds box's title and price: text whose price is in the bet slip is
 * drawn selected (its colour state list shows it); false or null clears it.
 */
object DimensionUtils {
    fun updateTitle(title: TextView, inBetSlip: Boolean?) {
        title.isSelected = inBetSlip == true
    }

    fun updateValue(value: TextView, inBetSlip: Boolean?) {
        value.isSelected = inBetSlip == true
    }
}
