package app.odds

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.taltanix.bw.R

/**
 * Draws an odds cell as picked (its value is in the bet slip) or not, as the odds list does
 * (OddsContentChildRecyclerAdapter): the cell's background and the colour of its title and
 * value. Only true counts as picked.
 */
object OddsCellStyle {

    @JvmStatic
    fun updateLayout(layout: LinearLayout, selected: Boolean?) {
        layout.background = AppCompatResources.getDrawable(
            layout.context,
            if (selected == true) R.drawable.selector_rectangle_odds_selected else R.drawable.selector_rectangle_odds_not_selected
        )
    }

    @JvmStatic
    fun updateTitle(title: TextView, selected: Boolean?) {
        title.setTextColor(textColor(title, selected))
    }

    @JvmStatic
    fun updateValue(value: TextView, selected: Boolean?) {
        value.setTextColor(textColor(value, selected))
    }

    private fun textColor(view: TextView, selected: Boolean?): Int =
        ContextCompat.getColor(
            view.context,
            if (selected == true) R.color.title_selected_odds else R.color.title_not_selected_odds
        )
}
