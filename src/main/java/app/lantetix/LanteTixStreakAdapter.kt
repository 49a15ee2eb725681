/*
 * Shows one card per streak match day in a RecyclerView list. Each card has a country and stage
 * header, a row with both teams and the kickoff time, an odds row of up to three cells, and a
 * streak label next to one team. onCreateViewHolder looks up every required child view and fails
 * fast if one is missing. onBindViewHolder fills the card from the item and from the shared
 * BetSlipManager state, which decides how each odds cell is styled and which click listener it
 * gets. The odds remote config is chosen once, when the adapter is built, and is shared by every
 * bound row.
 */
package app.lantetix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemStreakCardBinding
import databinding.StageRowBinding
import app.items.AccaItemBinding
import app.lantetix.StreakMatchDayClickListener as StreakClickListener
import app.core.BetSlipManager
import app.core.TeamOrderHelper
import app.data.DateUtils
import app.diff.BetDiffCallback
import app.match.view.OddsClickListener
import app.config.FeatureFlags
import app.odds.OddsFormatter
import databinding.OddsItemBinding as OddsRowBinding
import app.remoteconfig2.RemoteConfigs
import app.ui.ImageLoader
import app.ui.MatchClickListener
import app.odds.OddsCellStyle as DimensionUtils
import app.odds.OddsCellStyle as ColorSpaceUtils
import app.util.OddsVisibility
import androidx.viewbinding.ViewBindings
import com.taltanix.bw.data.models.lantetix.LanteTixStreakMatchDay
import com.taltanix.bw.root.wrapper.FontWrapper
import com.taltanix.bw.ui.fragment.menu.lantetix.LanteTixChildStreaksFragment
import com.mivenix.favourites.data.enums.TeamEnum
import com.mivenix.favourites.data.enums.TeamOrder
import com.mivenix.odds.data.enums.OddsRemoteConfig
import android.util.Log

class LanteTixStreakAdapter(@JvmField val sportInterface: LanteTixChildStreaksFragment) : ListAdapter<LanteTixStreakMatchDay, RecyclerView.ViewHolder>(BetDiffCallback(9)) {
    // The remote config is always read; restricted builds still get odds disabled
    private val oddsRemoteConfig: OddsRemoteConfig = RemoteConfigs.getOddsRemoteConfig().let {
        // This check runs only once, when the adapter is constructed. A later change to these
        // flags only applies to a newly created adapter.
        if (FeatureFlags.oddsRestricted && !FeatureFlags.isOddsAllowed())
            OddsRemoteConfig.DISABLED
        else
            it
    }

    /**
     * viewType is ignored, so every row inflates the same card layout and gets a
     * StreaksViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(2131558451, parent, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = 2131361966
        // The lookups are nested, and missingId is updated before each one. Whichever lookup
        // returns null falls through to the throw with the id of the first absent view.
        val findViewById = ViewBindings.findChildViewById(inflate, 2131361966) as TextView?
        if (findViewById != null) {
            missingId = 2131361967
            val findViewById2 = ViewBindings.findChildViewById(inflate, 2131361967) as TextView?
            if (findViewById2 != null) {
                missingId = 2131362177
                val findViewById3 = ViewBindings.findChildViewById<View>(inflate, 2131362177)
                if (findViewById3 != null) {
                    val matchRow = AccaItemBinding.bind(findViewById3)
                    missingId = 2131362181
                    val findViewById4 = ViewBindings.findChildViewById<View>(inflate, 2131362181)
                    if (findViewById4 != null) {
                        val odds = OddsRowBinding.bind(findViewById4)
                        missingId = 2131362191
                        val findViewById5 = ViewBindings.findChildViewById<View>(inflate, 2131362191)
                        if (findViewById5 != null) {
                            val header = StageRowBinding.bind(findViewById5)
                            missingId = 2131362528
                            val findViewById6 = ViewBindings.findChildViewById(inflate, 2131362528) as TextView?
                            if (findViewById6 != null) {
                                missingId = 2131362529
                                val findViewById7 = ViewBindings.findChildViewById(inflate, 2131362529) as TextView?
                                if (findViewById7 != null) {
                                    // The root is cast to CardView, so a layout with a different
                                    // root type throws ClassCastException here.
                                    val findViewById8 = inflate as CardView
                                    return StreaksViewHolder(ItemStreakCardBinding(findViewById8, findViewById, findViewById2, matchRow, odds, header, findViewById6, findViewById7, 4), this.sportInterface)
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the nested lookups returned null.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns StreaksViewHolder.
        val holder = holder as StreaksViewHolder
        val item = getItem(position)
        // The home and away teams are resolved through TeamOrderHelper with the current sport, so
        // which side counts as home depends on the sport's team order.
        val homeTeam = TeamOrderHelper.getTeam(item.match, TeamEnum.HOME, this.sportInterface.getSport())
        val awayTeam = TeamOrderHelper.getTeam(item.match, TeamEnum.AWAY, this.sportInterface.getSport())
        // matchTeamSetup takes getAwayIndex and awayIndex takes getHomeIndex. The streak branches
        // below compare the participant position against these two values as named here.
        val matchTeamSetup = TeamOrderHelper.getAwayIndex(this.sportInterface.getSport())
        val awayIndex = TeamOrderHelper.getHomeIndex(this.sportInterface.getSport())
        val header = holder.binding.header as StageRowBinding
        // The header and the whole card get the same listener class with the same item, differing
        // only in the trailing argument.
        header.root.setOnClickListener(StreakClickListener(this, item, 0))
        holder.binding.root.setOnClickListener(StreakClickListener(this, item, 1))
        ImageLoader.loadStageImage(header.flagOrHomeLabel, item.match?.countryId)
        header.countryOrAwayLabel.text = item.match?.countryName
        header.stageOrHomeValue.text = item.match?.stageName
        // The header arrow is hidden on every bind.
        header.stageArrowOrOdds.visibility = View.GONE
        val matchRow = holder.binding.matchRow as AccaItemBinding
        ImageLoader.loadTeamImageWithFallback(matchRow.homeFlag, this.sportInterface.getSport().id, homeTeam?.teamId, true)
        ImageLoader.loadTeamImageWithFallback(matchRow.awayFlag, this.sportInterface.getSport().id, awayTeam?.teamId, true)
        // The match start is shown as 24-hour hours and minutes, formatted as UTC.
        matchRow.timeText.text = DateUtils.formatUtcTime("HH:mm", item.match?.start)
        val homeTeamName = matchRow.homeName
        homeTeamName.text = homeTeam?.teamName
        val awayTeamName = matchRow.awayName
        awayTeamName.text = awayTeam?.teamName
        val oddsBinding = holder.binding.stageArrowOrOdds as OddsRowBinding
        val sport = this.sportInterface.getSport()
        val match = item.match
        // When odds are not to be shown for this sport and match, the whole odds row is hidden in
        // the else branch.
        if (OddsVisibility.shouldShowOdds(sport, match)) {
            try {
                // The !! operators throw when the match, its odds or their values are null. The
                // catch below then hides the odds row.
                val values = match?.odds!!.values!!
                // For example, three values make equals true and every used cell visible. With two
                // values, equals is false: odds1 is hidden under FIRST_HOME and odds3 under
                // FIRST_AWAY. A slot index past the end of the list throws, and the catch hides
                // the row.
                if (values.size > 1) {
                    val equals = values.size == 3
                    // Slots 1 to 3 are mapped to list indexes for this sport, so the cells follow
                    // the sport's team order rather than the list order.
                    val firstSlot = TeamOrderHelper.getTeamSlot(sport, 1, equals)
                    val teamSlot = TeamOrderHelper.getTeamSlot(sport, 2, equals)
                    val teamSlot2 = TeamOrderHelper.getTeamSlot(sport, 3, equals)
                    // The layout, title and value of each cell are styled by whether the bet slip
                    // already holds that cell's value id.
                    ColorSpaceUtils.updateLayout(oddsBinding.odds1, BetSlipManager.containsBetId(values[firstSlot].valueId))
                    ColorSpaceUtils.updateLayout(oddsBinding.odds2, BetSlipManager.containsBetId(values[teamSlot].valueId))
                    ColorSpaceUtils.updateLayout(oddsBinding.odds3, BetSlipManager.containsBetId(values[teamSlot2].valueId))
                    DimensionUtils.updateTitle(oddsBinding.odds1a, BetSlipManager.containsBetId(values[firstSlot].valueId))
                    DimensionUtils.updateTitle(oddsBinding.odds2a, BetSlipManager.containsBetId(values[teamSlot].valueId))
                    DimensionUtils.updateTitle(oddsBinding.odds3a, BetSlipManager.containsBetId(values[teamSlot2].valueId))
                    DimensionUtils.updateValue(oddsBinding.odds1b, BetSlipManager.containsBetId(values[firstSlot].valueId))
                    DimensionUtils.updateValue(oddsBinding.odds2b, BetSlipManager.containsBetId(values[teamSlot].valueId))
                    DimensionUtils.updateValue(oddsBinding.odds3b, BetSlipManager.containsBetId(values[teamSlot2].valueId))
                    oddsBinding.odds.visibility = View.VISIBLE
                    when (TeamOrderHelper.getTeamOrder(sport)) {
                        TeamOrder.FIRST_HOME -> oddsBinding.odds1.visibility = if (equals) View.VISIBLE else View.GONE
                        TeamOrder.FIRST_AWAY -> oddsBinding.odds3.visibility = if (equals) View.VISIBLE else View.GONE
                    }
                    oddsBinding.odds1a.text = values[firstSlot].title
                    oddsBinding.odds1b.text = OddsFormatter.formatOdds(values[firstSlot])
                    oddsBinding.odds2a.text = values[teamSlot].title
                    oddsBinding.odds2b.text = OddsFormatter.formatOdds(values[teamSlot])
                    oddsBinding.odds3a.text = values[teamSlot2].title
                    oddsBinding.odds3b.text = OddsFormatter.formatOdds(values[teamSlot2])
                    // With the bet slip on, a cell click gets the match, slot, adapter and row
                    // position. Otherwise it gets the remote config chosen at construction.
                    if (BetSlipManager.isBetSlipEnabled()) {
                        oddsBinding.odds1.setOnClickListener(MatchClickListener(match, firstSlot, this, position, 0))
                        oddsBinding.odds2.setOnClickListener(MatchClickListener(match, teamSlot, this, position, 1))
                        oddsBinding.odds3.setOnClickListener(MatchClickListener(match, teamSlot2, this, position, 2))
                    } else {
                        oddsBinding.odds1.setOnClickListener(OddsClickListener(sport, match, this.oddsRemoteConfig, firstSlot, 3))
                        oddsBinding.odds2.setOnClickListener(OddsClickListener(sport, match, this.oddsRemoteConfig, teamSlot, 4))
                        oddsBinding.odds3.setOnClickListener(OddsClickListener(sport, match, this.oddsRemoteConfig, teamSlot2, 5))
                    }
                } else {
                    oddsBinding.odds.visibility = View.GONE
                }
            } catch (exc: Exception) {
                // Any failure while filling the cells is logged, and the odds row is hidden rather
                // than left half filled.
                Log.e("exception", exc.message, exc)
                oddsBinding.odds.visibility = View.GONE
            }
        } else {
            oddsBinding.odds.setVisibility(View.GONE)
        }
        val participantPosition = item.streak?.participantPosition
        val awayValue = holder.binding.awayValue
        val homeValue = holder.binding.stageOrHomeValue
        val awayLabel = holder.binding.countryOrAwayLabel
        val homeLabel = holder.binding.flagOrHomeLabel
        val card = holder.binding.root
        // A streak with no position, or one matching neither index, clears the streak labels and
        // bold names and sets no colours.
        if (participantPosition == null || participantPosition != matchTeamSetup) {
            // This branch is the away side. Because participantPosition is non-null, item.streak
            // was non-null when it was read, so the unguarded streak calls below run on a present
            // streak.
            if (participantPosition != null && participantPosition == awayIndex) {
                FontWrapper.setFontCustomBold(homeTeamName, false)
                FontWrapper.setFontCustomBold(awayTeamName, true)
                if (item.streak.isWin()) {
                    // The label is one of two string resources, chosen by isWin, followed by a
                    // colon and a space.
                    awayLabel.text = card.context.getString(2131951800) + ": "
                } else {
                    awayLabel.text = card.context.getString(2131951794) + ": "
                }
                awayValue.text = item.streak.streakValue
                homeLabel.text = null
                homeValue.text = null
                // odds1b is always recoloured here. odds3b is recoloured only when the third
                // value's id is not in the bet slip. getOrNull(2) gives null for a list of two or
                // fewer values.
                oddsBinding.odds1b.setTextColor(ContextCompat.getColor(oddsBinding.odds1b.context, 2131100678))
                if (!BetSlipManager.containsBetId(item.match?.odds?.values?.getOrNull(2)?.valueId)) {
                    oddsBinding.odds3b.setTextColor(ContextCompat.getColor(oddsBinding.odds3b.context, 2131100655))
                    // Both paths return, so the home-side code below runs only when the position
                    // equals matchTeamSetup.
                    return
                }
                return
            }
            // This is reached when the position is null or equals neither index.
            FontWrapper.setFontCustomBold(homeTeamName, false)
            FontWrapper.setFontCustomBold(awayTeamName, false)
            homeLabel.text = null
            homeValue.text = null
            awayLabel.text = null
            awayValue.text = null
            return
        }
        // The home-side branch mirrors the away branch: the home name is bold, and only the home
        // label and value are filled.
        FontWrapper.setFontCustomBold(homeTeamName, true)
        FontWrapper.setFontCustomBold(awayTeamName, false)
        if (item.streak.isWin()) {
            homeLabel.text = card.context.getString(2131951800) + ": "
        } else {
            homeLabel.text = card.context.getString(2131951794) + ": "
        }
        homeValue.text = item.streak.streakValue
        awayLabel.text = null
        awayValue.text = null
        // getOrNull(0) gives null for an empty or missing values list instead of throwing.
        if (!BetSlipManager.containsBetId(item.match?.odds?.values?.getOrNull(0)?.valueId)) {
            oddsBinding.odds1b.setTextColor(ContextCompat.getColor(oddsBinding.odds1b.context, 2131100655))
        }
        // odds3b gets this colour on every home-side bind, whatever the bet slip holds.
        oddsBinding.odds3b.setTextColor(ContextCompat.getColor(oddsBinding.odds3b.context, 2131100678))
    }
}
