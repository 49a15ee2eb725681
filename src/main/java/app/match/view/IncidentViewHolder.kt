/*
 * Static helpers used by incident rows. They build a Player from an incident, fill the secondary
 * name line, and fill the period summary with a localized label plus the score read at the home
 * and away indices. The name and period helpers hide their TextView with GONE when the incident
 * has nothing for them.
 */
package app.match.view

import android.view.View
import android.widget.TextView
import app.util.CommonUtils
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.IncidentPeriod
import com.taltanix.bw.data.enums.IncidentType
import com.taltanix.bw.data.models.InfoIncident
import com.taltanix.bw.data.models.api.main.Player
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.mivenix.favourites.data.enums.Sport
import androidx.appcompat.content.res.AppCompatResources
import text.StringUtils
import com.taltanix.bw.app.App

abstract class IncidentViewHolder(itemView: View) : MatchViewHolder2(itemView) {

    companion object {

        /**
         * Only the id and name are copied from the incident; every other Player field keeps its
         * default.
         */
        fun playerFrom(item: InfoIncident): Player {
            return Player().apply {
                playerId = item.playerId
                playerName = item.playerName
            }
        }

        /**
         * Substitutions take precedence. For any of the three substitution types the outgoing
         * player's name is shown even if assists exist. Otherwise the first assist's name is used,
         * and with neither the view is hidden.
         */
        fun setAssistText(textView: TextView, model: InfoIncident, shorten: Boolean) {
            if (model.typeOfIncident == IncidentType.SUBSTITUTION.value ||
                model.typeOfIncident == IncidentType.SUBSTITUTION_OUT.value ||
                model.typeOfIncident == IncidentType.SUBSTITUTION_IN.value
            ) {
                textView.visibility = View.VISIBLE

                val playerName = model.playerNameOut

                // When shorten is true, the name goes through CommonUtils.shortenName with 15 as
                // its first argument.
                textView.text = if (shorten) CommonUtils.shortenName(15, playerName) else playerName
            } else if (model.assists != null && model.assists!!.isNotEmpty()) {
                textView.visibility = View.VISIBLE
                val playerName = model.assists!![0].assistPlayerName

                textView.text = if (shorten) CommonUtils.shortenName(
                    15,
                    playerName
                ) else playerName
            } else {
                textView.visibility = View.GONE
            }
        }

        fun setPeriodText(
            view: TextView,
            model: InfoIncident,
            right: Boolean,
            homeIndex: Int,
            awayIndex: Int,
            sportInterface: SportInterface
        ) {
            // A null or empty period hides the view. Any non-empty period makes it visible with a
            // background chosen by right. If fromId maps the period to none of the cases below,
            // the existing text is left as it is.
            if (model.period != null && model.period!!.isNotEmpty()) {
                view.visibility = View.VISIBLE

                val background = if (right) R.drawable.score_chart_out else R.drawable.score_chart_in
                view.setBackground(AppCompatResources.getDrawable(view.context, background))

                when (IncidentPeriod.fromId(model.period)) {
                    // Text-style periods append the score in brackets. For example, home 1 and
                    // away 0 at half time give the half_time string followed by " (1 - 0)".
                    IncidentPeriod.HT -> view.text = view.context.getString(R.string.half_time) + " (" + StringUtils.scoreAt(model, homeIndex) + " - " + StringUtils.scoreAt(
                        model, awayIndex
                    ) + ")"
                    IncidentPeriod.FT -> view.text = view.context.getString(R.string.center_finished) + " (" + StringUtils.scoreAt(
                        model, homeIndex
                    ) + " - " + StringUtils.scoreAt(model, awayIndex) + ")"

                    IncidentPeriod.EXTRA_FIRST -> view.text = view.context.getString(R.string.center_extraTime) + " (" + StringUtils.scoreAt(
                        model, homeIndex
                    ) + " - " + StringUtils.scoreAt(model, awayIndex) + ")"
                    IncidentPeriod.EXTRA_HT -> view.text = view.context.getString(R.string.center_extraTimeHT) + " (" + StringUtils.scoreAt(
                        model, homeIndex
                    ) + " - " + StringUtils.scoreAt(model, awayIndex) + ")"
                    IncidentPeriod.EXTRA_SECOND -> view.text =
                        view.context.getString(R.string.center_extraSecondTime) + " (" + StringUtils.scoreAt(
                            model, homeIndex
                        ) + " - " + StringUtils.scoreAt(model, awayIndex) + ")"
                    // Penalties use the shoot-out label for ice hockey and the penalty label for
                    // every other sport. These two strings come from App.instance rather than the
                    // view's context.
                    IncidentPeriod.PEN -> view.text =
                        (if (sportInterface.getSport() == Sport.ICE_HOCKEY) App.instance.getString(R.string.center_shootOut) else App.instance.getString(
                            R.string.center_penalty
                        )) + " (" + StringUtils.scoreAt(
                            model, homeIndex
                        ) + " - " + StringUtils.scoreAt(model, awayIndex) + ")"

                    // Hockey periods pass both scores as format arguments to the string resource.
                    // Each score must be a Number, since it is cast and truncated to Int; for
                    // example, 2.0 becomes "2".
                    IncidentPeriod.FIRST_PERIOD -> view.text = view.context.getString(
                        R.string.center_first_period_hockey,
                        (StringUtils.scoreAt(model, homeIndex) as Number).toInt().toString(),
                        (StringUtils.scoreAt(model, awayIndex) as Number).toInt().toString()
                    )
                    IncidentPeriod.SECOND_PERIOD -> view.text = view.context.getString(
                        R.string.center_second_period_hockey,
                        (StringUtils.scoreAt(model, homeIndex) as Number).toInt().toString(),
                        (StringUtils.scoreAt(model, awayIndex) as Number).toInt().toString()
                    )
                    IncidentPeriod.THIRD_PERIOD -> view.text = view.context.getString(
                        R.string.center_third_period_hockey,
                        (StringUtils.scoreAt(model, homeIndex) as Number).toInt().toString(),
                        (StringUtils.scoreAt(model, awayIndex) as Number).toInt().toString()
                    )
                    else -> {}
                }

            } else {
                view.visibility = View.GONE
            }
        }
    }
}
