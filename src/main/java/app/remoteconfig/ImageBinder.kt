package app.remoteconfig

import android.content.Context
import android.widget.ImageView
import app.ui.WicketTypeSwitchMap
import com.mivenix.favourites.data.enums.player.PlayerType
import com.taltanix.bw.R

/**
 * Sets an icon on an image view of a list row: a drawable resource, or no image for null (rows
 * are reused, so a row without the icon must lose the one an earlier bind gave it).
 */
object ImageBinder {
    @JvmStatic
    fun setImage(imageView: ImageView, drawableRes: Int?) {
        if (drawableRes != null) imageView.setImageResource(drawableRes) else imageView.setImageDrawable(null)
    }

    /**
     * The cricket role shown under a player's name in the lineups table (LineupViewModel2); the
     * ten roles of WicketTypeSwitchMap's player table have a label, any other type gives null.
     */
    @JvmStatic
    fun playerTypeName(context: Context, type: PlayerType): String? {
        val res = when (WicketTypeSwitchMap.`$SwitchMap$com$mivenix$favourites$data$enums$player$PlayerType`[type.ordinal]) {
            1 -> R.string.player_type_all_rounder
            2 -> R.string.player_type_batsman
            3 -> R.string.player_type_bowler
            4 -> R.string.player_type_captain
            5 -> R.string.player_type_captain_all_rounder
            6 -> R.string.player_type_captain_batsman
            7 -> R.string.player_type_captain_bowler
            8 -> R.string.player_type_captain_wicket_keeper
            9 -> R.string.player_type_substitute
            10 -> R.string.player_type_wicket_keeper
            else -> return null
        }
        return context.getString(res)
    }
}
