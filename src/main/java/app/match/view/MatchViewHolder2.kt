/*
 * Binds one match row in a RecyclerView list: teams, scores, tennis-style sets, status badges,
 * favourite and highlight icons, TV channels and a three-cell odds block. The adapter calls these
 * setters on each bind with the same Match, and each setter reads only that Match, its arguments
 * and a few global helpers, so they can run in any order. The setters keep no state in the holder;
 * click handling is handed to listener objects built per bind, which capture the match, sport and
 * adapter position. Every setter assigns both the shown and hidden case, so a recycled view does
 * not keep the previous match's visibility.
 */
package app.match.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickActionListener
import app.core.BetSlipManager
import app.core.TeamOrderHelper
import app.match.list.MatchStatusFormatter
import app.remoteconfig2.FirebaseRemoteConfigHolder
import app.remoteconfig2.HuaweiRemoteConfigHolder
import app.ui.IncidentViews
import app.ui.ImageLoader
import app.ui.binding2.CaptionBinding
import app.ui.binding2.CardHeaderBinding2
import app.odds.OddsFormatter
import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources
import app.config.FeatureFlags
import app.odds.OddsCellStyle as FlagNormalizer
import app.odds.OddsCellStyle as DimensionUtils
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MatchesListType
import com.taltanix.bw.data.models.SubEvent
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.data.models.api.main.shared.Highlights
import com.taltanix.bw.data.models.child.Set
import com.taltanix.bw.root.wrapper.FontWrapper
import com.taltanix.bw.ui.adapter.recyclerview.BroadcastsAdapter
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.match.MatchOverallStatus
import com.mivenix.favourites.data.enums.match.MatchStatus
import com.mivenix.odds.data.enums.OddsRemoteConfig
import kotlin.NoWhenBranchMatchedException
import android.util.Log
import androidx.core.view.isVisible

open class MatchViewHolder2(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    companion object {

        /**
         * Returns true only when s1 parses to an integer greater than both s2 and 5. For example,
         * ("6","4") and ("7","6") give true, while ("5","3") gives false. Any value that is not an
         * integer, including the text "null" passed by callers that stringify a missing score,
         * makes parseInt throw, and the catch turns that into false. At most one of (a,b) and
         * (b,a) can be true.
         */
        @JvmStatic
        fun isLeadingScore(s1: String, s2: String): Boolean {
            return try {
                Integer.parseInt(s1) > Integer.parseInt(s2) &&
                Integer.parseInt(s1) > 5
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Builds the description text, prefixed by the bold secondary description when present.
     */
    fun getDescription(item: SubEvent): String? {
        // When description2 is present it is wrapped in bold HTML tags above a line break, so the
        // result is meant for an HTML-aware text setter. Otherwise the plain description is
        // returned unchanged, which may be null.
        val d2 = item.description2
        if (d2 != null) {
            return "<b>$d2</b><br/>${item.description}"
        }
        return item.description
    }

    fun getTeamId(teams: List<Team>?, index: Int?): String? {
        // A null index maps to -1, which getOrNull treats as out of range, so a null list, a null
        // index or an index past the end all yield null instead of throwing.
        val valid = teams?.getOrNull(index ?: -1)
        return valid?.teamId
    }

    fun setExtra(
        llExtra: LinearLayout?,
        tvWeather: TextView?,
        notes: TextView,
        match: Match
    ) {
        // Both texts are assigned first because the visibility checks below read the text back
        // from the views. An empty or null source therefore hides its view.
        tvWeather?.setText(match.statusTxt3)
        notes.text = match.cpuNotes
        if (tvWeather != null) {
            if (tvWeather.text.isNotEmpty()) {
                tvWeather.visibility = View.VISIBLE
            } else {
                tvWeather.visibility = View.GONE
            }
        }

        notes.isVisible = notes.text.isNotEmpty()

        // The wrapper is shown if either child has text. With no weather view it depends on the
        // notes alone.
        llExtra?.let {
            it.isVisible = (tvWeather != null && tvWeather.text.isNotEmpty())
                    || notes.text.isNotEmpty()
        }
    }


    fun setFavouriteIcon(imageView: ImageView, isMySport: Boolean, topFavourite: Boolean?) {
        // A null topFavourite counts the same as true here, because only an explicit false reaches
        // the else branch. The sport flag decides which of the two highlighted icons is used.
        when {
            isMySport || topFavourite != false -> imageView.setImageResource(if (isMySport) 2131231057 else 2131231058)
            else -> imageView.setImageResource(2131231056)
        }
    }

    fun setFavouriteListener(
        imageView: ImageView,
        sport: Sport,
        match: Match,
        topFavourite: Boolean?
    ) {
        // The listener gets this holder and the image view, so it can redraw the icon after a
        // click without a full rebind.
        imageView.setOnClickListener(
            FavouriteClickListener(
                sport,
                match,
                topFavourite,
                this,
                imageView
            )
        )

    }

    /**
     * Overload for layouts that wrap each aggregate label in a container. The text goes into the
     * winning side and only that side's container is shown. With no winner flagged, or no
     * aggregate text, both containers are hidden. If both teams were flagged as winners, home is
     * checked first and wins.
     */
    fun setGreenAggStatus(
        llStatusAggHome: View,
        llStatusAggAway: View,
        tvStatusAggHome: TextView,
        tvStatusAggAway: TextView,
        match: Match
    ) {
        if (!match.cpuGreenAggStatus.isNullOrEmpty()) {
            if (match.cpuHomeTeam?.isWin == true) {
                tvStatusAggHome.text = match.cpuGreenAggStatus
                llStatusAggHome.visibility = View.VISIBLE
                llStatusAggAway.visibility = View.GONE
            } else if (match.cpuAwayTeam?.isWin == true) {
                tvStatusAggAway.text = match.cpuGreenAggStatus
                llStatusAggHome.visibility = View.GONE
                llStatusAggAway.visibility = View.VISIBLE
            } else {
                llStatusAggHome.visibility = View.GONE
                llStatusAggAway.visibility = View.GONE
            }
        } else {
            llStatusAggHome.visibility = View.GONE
            llStatusAggAway.visibility = View.GONE
        }
    }

    /**
     * Same home-first, winner-only rule as the aggregate variant, but driven by cpuGreenMainStatus
     * instead.
     */
    fun setGreenPenOrAetStatus(
        llStatusMainHome: View,
        llStatusMainAway: View,
        tvStatusMainHome: TextView,
        tvStatusMainAway: TextView,
        match: Match
    ) {
        if (!match.cpuGreenMainStatus.isNullOrEmpty()) {
            if (match.cpuHomeTeam?.isWin == true) {
                tvStatusMainHome.text = match.cpuGreenMainStatus
                llStatusMainHome.visibility = View.VISIBLE
                llStatusMainAway.visibility = View.GONE
            } else if (match.cpuAwayTeam?.isWin == true) {
                tvStatusMainAway.text = match.cpuGreenMainStatus
                llStatusMainHome.visibility = View.GONE
                llStatusMainAway.visibility = View.VISIBLE
            } else {
                llStatusMainHome.visibility = View.GONE
                llStatusMainAway.visibility = View.GONE
            }
        } else {
            llStatusMainHome.visibility = View.GONE
            llStatusMainAway.visibility = View.GONE
        }
    }

    /**
     * Overload for layouts without containers: it toggles the text views themselves, with the same
     * home-first winner rule.
     */
    fun setGreenAggStatus(tvStatusAggHome: TextView, tvStatusAggAway: TextView, match: Match) {
        if (!match.cpuGreenAggStatus.isNullOrEmpty()) {
            if (match.cpuHomeTeam?.isWin == true) {
                tvStatusAggHome.text = match.cpuGreenAggStatus
                tvStatusAggHome.visibility = View.VISIBLE
                tvStatusAggAway.visibility = View.GONE
            } else if (match.cpuAwayTeam?.isWin == true) {
                tvStatusAggAway.text = match.cpuGreenAggStatus
                tvStatusAggHome.visibility = View.GONE
                tvStatusAggAway.visibility = View.VISIBLE
            } else {
                tvStatusAggHome.visibility = View.GONE
                tvStatusAggAway.visibility = View.GONE
            }
        } else {
            tvStatusAggHome.visibility = View.GONE
            tvStatusAggAway.visibility = View.GONE
        }
    }

    /**
     * Container-less counterpart of the main-status setter above, with identical branching.
     */
    fun setGreenPenOrAetStatus(tvStatusMainHome: TextView, tvStatusMainAway: TextView, match: Match) {
        if (!match.cpuGreenMainStatus.isNullOrEmpty()) {
            if (match.cpuHomeTeam?.isWin == true) {
                tvStatusMainHome.text = match.cpuGreenMainStatus
                tvStatusMainHome.visibility = View.VISIBLE
                tvStatusMainAway.visibility = View.GONE
            } else if (match.cpuAwayTeam?.isWin == true) {
                tvStatusMainAway.text = match.cpuGreenMainStatus
                tvStatusMainHome.visibility = View.GONE
                tvStatusMainAway.visibility = View.VISIBLE
            } else {
                tvStatusMainHome.visibility = View.GONE
                tvStatusMainAway.visibility = View.GONE
            }
        } else {
            tvStatusMainHome.visibility = View.GONE
            tvStatusMainAway.visibility = View.GONE
        }
    }

    /**
     * Whether a draw option is shown; false for "NCAA".
     */
    fun showDraw(sportAPIId: String?): Boolean {
        // Any other id, including null, allows the draw option.
        when (sportAPIId) {
            "NCAA" -> return false
        }
        return true
    }

    fun setH2HStatus(textViewWinStatus: TextView, match: Match, matchesListType: MatchesListType) {
        // Only the team results list shows the head-to-head badge. Every other list type leaves
        // the view's text and background exactly as they were.
        when (matchesListType) {
            MatchesListType.RESULTS_TEAM -> {
                textViewWinStatus.text = match.h2h.text
                val drawable = match.h2h.drawableId

                // A null drawable id clears the background, so a recycled view does not keep the
                // previous badge.
                if (drawable != null)
                    textViewWinStatus.background =
                        AppCompatResources.getDrawable(
                            textViewWinStatus.context,
                            drawable
                        )
                else
                    textViewWinStatus.background = null
            }
            else -> {
            }
        }
    }

    fun setHighLights(imageView: ImageView, highlights: Highlights?) {

        // A null Highlights object is treated as invalid and hides the icon.
        if (highlights?.isValid == true)
            imageView.visibility = View.VISIBLE
        else
            imageView.visibility = View.GONE

        // The listener is attached even when the icon is hidden. It receives the possibly null
        // highlights object.
        imageView.setOnClickListener(
            ClickActionListener(
                9,
                highlights,
                imageView
            )
        )
    }

    /**
     * The match may be null; the listener is created regardless.
     */
    fun setOnClickListener(rootView: View, sport: Sport, match: Match?) {
        rootView.setOnClickListener(MatchClickListener(sport, match))
    }


    internal fun setLayout(
        root: View,
        adapter: RecyclerView.Adapter<*>,
        position: Int,
        needPadding: Boolean
    ) {
        // Picks the row background and bottom margin from the row's place in the adapter. Rows are
        // grouped by the item type 101 that follows them.
        val itemCount = adapter.itemCount
        val isLast = position == itemCount - 1
        val nextPos = position + 1
        // Whether the next item has view type 101
        val isNextLeague =
            nextPos < itemCount && adapter.getItemViewType(nextPos) == 101

        // A middle row gets the plain background and no bottom margin, so it joins visually with
        // the next row.
        if (!isLast && !isNextLeague && !needPadding) {
            root.background =
                AppCompatResources.getDrawable(root.context, 2131230874)
            val params = root.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                params.bottomMargin = (0 * root.resources.displayMetrics.density).toInt()
                root.layoutParams = params
            }
        } else {
            // The last row, a row followed by a type-101 item, or any row that asks for padding
            // gets the other background. It also gets a 15dp bottom margin, or 0 when needPadding
            // is set.
            root.background = AppCompatResources.getDrawable(
                root.context,
                2131230873
            )
            val marginDp = if (needPadding) 0 else 15 // marginBottom=15dp
            val params = root.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                // dp is converted with display density and truncated. For example, 15dp at density
                // 2.75 is 41.25, which becomes 41px.
                params.bottomMargin = (marginDp * root.resources.displayMetrics.density).toInt()
                root.layoutParams = params
            }
        }
    }

    fun setScore(
        homeScore: TextView,
        awayScore: TextView,
        match: Match,
        activeFragmentEnum: ActiveFragmentEnum
    ) {
        // cpuHomeIndex and cpuAwayIndex must be non-null; the !! throws otherwise, before any view
        // is changed.
        IncidentViews.setScoreText(
            homeScore,
            match,
            match.cpuHomeIndex!!,
            activeFragmentEnum
        )
        IncidentViews.setScoreText(
            awayScore,
            match,
            match.cpuAwayIndex!!,
            activeFragmentEnum
        )
        // The texts are set even when hidden; hasScore alone decides whether both scores show.
        homeScore.isVisible = match.hasScore()
        awayScore.isVisible = match.hasScore()
        // A missing team or win flag means a regular weight.
        FontWrapper.setFontCustomBold(homeScore, match.cpuHomeTeam?.isWin ?: false)
        FontWrapper.setFontCustomBold(awayScore, match.cpuAwayTeam?.isWin ?: false)

        // Both scores use the same colour pair, switched on isLive, so live and finished matches
        // look different.
        homeScore.setTextColor(
            ContextCompat.getColor(
                homeScore.context,
                if (match.isLive) 2131100655 else 2131100671
            )
        )
        awayScore.setTextColor(
            ContextCompat.getColor(
                awayScore.context,
                if (match.isLive) 2131100655 else 2131100671
            )
        )
    }

    fun setScoresSet(
        home: CaptionBinding,
        away: CaptionBinding,
        sets: List<Set>?,
        index: Int
    ) {
        // Shows set number index, zero-based, for both players. For example, with two sets and
        // index 2, both captions are hidden. A null list also hides both.
        if (sets != null && sets.size > index) {
            val homeScoreSetMainTextView = home.titleText
            val homeScoreSetExtraTextView = home.valueText
            homeScoreSetMainTextView.text = sets[index].homeSetScore
            homeScoreSetExtraTextView.text = sets[index].homeTiebreakScore

            val awayScoreSetMainTextView = away.titleText
            val awayScoreSetExtraTextView = away.valueText
            awayScoreSetMainTextView.text = sets[index].awaySetScore
            awayScoreSetExtraTextView.text = sets[index].awayTiebreakScore

            // The set scores are turned into strings for the integer check, so a null score
            // becomes "null" and is never bold. Main and tiebreak texts share the same weight per
            // side.
            val isHomeLeading = isLeadingScore(sets[index].homeSetScore.toString(), sets[index].awaySetScore.toString())
            val isAwayLeading = isLeadingScore(sets[index].awaySetScore.toString(), sets[index].homeSetScore.toString())

            FontWrapper.setFontCustomBold(homeScoreSetMainTextView, isHomeLeading)
            FontWrapper.setFontCustomBold(homeScoreSetExtraTextView, isHomeLeading)
            FontWrapper.setFontCustomBold(awayScoreSetMainTextView, isAwayLeading)
            FontWrapper.setFontCustomBold(awayScoreSetExtraTextView, isAwayLeading)

            home.root.visibility = View.VISIBLE
            away.root.visibility = View.VISIBLE
        } else {
            home.root.visibility = View.GONE
            away.root.visibility = View.GONE
        }
    }

    fun setStatus(
        textViewStatus: TextView,
        sport: Sport,
        match: Match,
        matchesListType: MatchesListType
    ) {

        // Cricket skips the live colour, badge and padding here. It still goes through bindStatus
        // below.
        if (sport != Sport.CRICKET) {
            textViewStatus.setTextColor(
                ContextCompat.getColor(
                    textViewStatus.context,
                    if (match.isLive) 2131100628 else 2131099796
                )
            )

            // A live match gets the badge drawable; otherwise the background is cleared.
            val drawable =
                if (match.isLive) 2131230897 else null

            if (drawable != null)
                textViewStatus.background =
                    AppCompatResources.getDrawable(textViewStatus.context, drawable)
            else
                textViewStatus.background = null

            // Left and right padding are set in two calls. Each call rereads the other sides from
            // the view, so the second keeps the left value set by the first. The padding is 5dp
            // when live and 0 when not.
            textViewStatus.setPadding(
                utils.DimensionUtils.dpToPx(textViewStatus, "<this>", "getContext(...)", if (match.isLive) 5.0f else 0.0f),
                textViewStatus.paddingTop,
                textViewStatus.paddingRight,
                textViewStatus.paddingBottom
            )

            textViewStatus.setPadding(
                textViewStatus.paddingLeft,
                textViewStatus.paddingTop,
                utils.DimensionUtils.dpToPx(textViewStatus, "<this>", "getContext(...)", if (match.isLive) 5.0f else 0.0f),
                textViewStatus.paddingBottom
            )
        }

        // Runs last for all sports, so whatever it sets on the view wins over the styling above.
        MatchStatusFormatter.bindStatus(
            textViewStatus,
            sport,
            match,
            matchesListType
        )
    }

    fun setStatusBackground(textViewStatus: TextView, sport: Sport, match: Match) {
        // The cricket status text is written for every sport, not only cricket.
        textViewStatus.text = match.cricketStatus

        // Set background based on status
        if (sport == Sport.CRICKET) {
            // Cricket picks one of four backgrounds. Play in progress, stopped or delayed play,
            // scheduled breaks, and any other status each get their own.
            when (match.getMatchStatus()) {
                MatchStatus.STARTED_STATUS,
                MatchStatus.FIRST_INNING_STATUS,
                MatchStatus.SECOND_INNING_STATUS,
                MatchStatus.THIRD_INNING_STATUS,
                MatchStatus.FOURTH_INNING_STATUS -> textViewStatus.background =
                    AppCompatResources.getDrawable(
                        textViewStatus.context,
                        2131230899
                    )

                MatchStatus.ABANDONED_STATUS,
                MatchStatus.POSTPONED_STATUS,
                MatchStatus.DELAYED_STATUS -> textViewStatus.background =
                    AppCompatResources.getDrawable(
                        textViewStatus.context,
                        2131230898
                    )

                MatchStatus.INNINGS_BREAK_STATUS,
                MatchStatus.LUNCH_STATUS,
                MatchStatus.STUMPS_STATUS,
                MatchStatus.TEA_BREAK_STATUS -> textViewStatus.background =
                    AppCompatResources.getDrawable(
                        textViewStatus.context,
                        2131230896
                    )

                else -> textViewStatus.background =
                    AppCompatResources.getDrawable(
                        textViewStatus.context,
                        2131230895
                    )
            }
        } else {
            // Other sports only separate in-progress from everything else. In-progress uses the
            // same drawable as cricket's live innings.
            when (match.getMatchOverallStatus()) {
                MatchOverallStatus.IN_PROGRESS -> textViewStatus.background =
                    AppCompatResources.getDrawable(
                        textViewStatus.context,
                        2131230899
                    )

                else -> textViewStatus.background =
                    AppCompatResources.getDrawable(
                        textViewStatus.context,
                        2131230895
                    )
            }
        }
    }

    fun setTeamImages(
        imageHomeTeam: ImageView,
        imageAwayTeam: ImageView,
        sports: Int,
        match: Match
    ) {
        // Both teams use the same sport id and the same trailing true flag. A missing team passes
        // a null id.
        ImageLoader.loadTeamImageWithFallback(
            imageHomeTeam,
            sports,
            match.cpuHomeTeam?.teamId,
            true
        )

        ImageLoader.loadTeamImageWithFallback(
            imageAwayTeam,
            sports,
            match.cpuAwayTeam?.teamId,
            true
        )
    }

    fun setTeamNames(
        homeTeamName: TextView,
        awayTeamName: TextView,
        match: Match
    ) {
        // Name weight follows the same win flag as setScore, so a winner's name and score are both
        // bold.
        homeTeamName.text = match.cpuHomeName
        awayTeamName.text = match.cpuAwayName
        FontWrapper.setFontCustomBold(homeTeamName, match.cpuHomeTeam?.isWin ?: false)
        FontWrapper.setFontCustomBold(awayTeamName, match.cpuAwayTeam?.isWin ?: false)
    }

    fun setTvChannel(tvChannelLayout: View, recyclerView: RecyclerView, match: Match) {
        // The block shows only when broadcasts exist and the "tv_channels" remote flag is on. The
        // flag comes from Firebase or Huawei config according to FeatureFlags.useFirebase.
        if (match.broadcasts != null &&
            (if (FeatureFlags.useFirebase) FirebaseRemoteConfigHolder.remoteConfig.getBoolean("tv_channels")
            else HuaweiRemoteConfigHolder.huaweiConfig.getValueAsBoolean("tv_channels"))
        ) {
            // The adapter is created once per RecyclerView and reused on later binds. The cast
            // below assumes any adapter already there is a BroadcastsAdapter.
            if (recyclerView.adapter == null) {
                recyclerView.adapter = BroadcastsAdapter(true)
            }
            (recyclerView.adapter as BroadcastsAdapter).setItems(
                match.broadcasts
            )
            // The hidden case uses INVISIBLE, not GONE, so the block still takes up space in the
            // row.
            tvChannelLayout.visibility = View.VISIBLE
        } else
            tvChannelLayout.visibility = View.INVISIBLE
    }

    /**
     * Fills the three odds cells using slot indices from TeamOrderHelper. It then attaches either
     * bet-slip or odds listeners, depending on BetSlipManager.
     */
    fun setOdds(
        binding: CardHeaderBinding2,
        sport: Sport,
        match: Match,
        oddsRemoteConfig: OddsRemoteConfig,
        adapter: RecyclerView.Adapter<*>,
        position: Int
    ) {
        // Any exception in here is caught and logged, and the odds block is hidden. This includes
        // null odds or values, a slot past the list size, or an unexpected team order.
        try {
            // A null or false cpuShowOdds hides the block.
            if (match.cpuShowOdds == true) {
                // ✅ Ensure valid odds exist
                if (match.odds!!.values!!.size > 1) {
                    val oddLayout1: LinearLayout = binding.firstRowLayout
                    val oddValue1: TextView = binding.firstRowSecondaryText
                    val oddValue2: TextView = binding.secondRowSecondaryText
                    val oddValue3: TextView = binding.thirdRowSecondaryText
                    val oddDescription1: TextView = binding.firstRowPrimaryText
                    val oddDescription2: TextView = binding.secondRowPrimaryText
                    val oddDescription3: TextView = binding.thirdRowPrimaryText
                    val oddLayout2: LinearLayout = binding.secondRowLayout
                    val oddLayout3: LinearLayout = binding.thirdRowLayout
                    val rlOdds: View = binding.root

                    // Three values mean home, draw and away. Slot lookups take the sport, the cell
                    // number 1 to 3 and this flag, and return indices into values.
                    val isThreeWayMarket = match.odds!!.values!!.size == 3
                    val homeTeamSlot = TeamOrderHelper.getTeamSlot(sport, 1, isThreeWayMarket)
                    val drawTeamSlot = TeamOrderHelper.getTeamSlot(sport, 2, isThreeWayMarket)
                    val awayTeamSlot = TeamOrderHelper.getTeamSlot(sport, 3, isThreeWayMarket)

                    // FlagNormalizer and DimensionUtils are both import aliases of OddsCellStyle.
                    // Each cell's layout, title and value are styled by whether its odd has an id.
                    FlagNormalizer.updateLayout(oddLayout1, match.cpuOdds1HasId)
                    FlagNormalizer.updateLayout(oddLayout2, match.cpuOdds2HasId)
                    FlagNormalizer.updateLayout(oddLayout3, match.cpuOdds3HasId)

                    DimensionUtils.updateTitle(oddDescription1, match.cpuOdds1HasId)
                    DimensionUtils.updateTitle(oddDescription2, match.cpuOdds2HasId)
                    DimensionUtils.updateTitle(oddDescription3, match.cpuOdds3HasId)

                    DimensionUtils.updateValue(oddValue1, match.cpuOdds1HasId)
                    DimensionUtils.updateValue(oddValue2, match.cpuOdds2HasId)
                    DimensionUtils.updateValue(oddValue3, match.cpuOdds3HasId)

                    rlOdds.visibility = View.VISIBLE

                    // ✅ Outer odds layout is shown only for three-way markets, its side depends on the team order
                    when (TeamOrderHelper.getTeamOrder(sport).ordinal) {
                        // Only one outer cell is toggled, chosen by the ordinal of the sport's
                        // team order. It shows for three-way markets and is gone otherwise, and
                        // the other outer cell keeps its current visibility. Any ordinal other
                        // than 0 or 1 throws, which the catch turns into a hidden block.
                        0 -> oddLayout1.visibility = if (isThreeWayMarket) View.VISIBLE else View.GONE
                        1 -> oddLayout3.visibility = if (isThreeWayMarket) View.VISIBLE else View.GONE
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // ✅ Bind odds values
                    oddDescription1.text = match.odds!!.values!![homeTeamSlot].title
                    // A slot index that is not below the list size throws here. The catch then
                    // hides the whole block, even after earlier cells were filled.
                    oddValue1.text = OddsFormatter.formatOdds(match.odds!!.values!![homeTeamSlot])

                    oddDescription2.text = match.odds!!.values!![drawTeamSlot].title
                    oddValue2.text = OddsFormatter.formatOdds(match.odds!!.values!![drawTeamSlot])

                    oddDescription3.text = match.odds!!.values!![awayTeamSlot].title
                    oddValue3.text = OddsFormatter.formatOdds(match.odds!!.values!![awayTeamSlot])

                    // ✅ Bet Slip Enabled → Use MatchRowClickListener
                    if (BetSlipManager.isBetSlipEnabled()) {
                        // The last argument is the cell's display position, 0 to 2, and the slot
                        // is the index into values. Adapter and position let the listener refer
                        // back to this row.
                        oddLayout1.setOnClickListener(MatchRowClickListener(match, homeTeamSlot, adapter, position, 0))
                        oddLayout2.setOnClickListener(MatchRowClickListener(match, drawTeamSlot, adapter, position, 1))
                        oddLayout3.setOnClickListener(MatchRowClickListener(match, awayTeamSlot, adapter, position, 2))
                    } else {
                        // ✅ Bet Slip Disabled → Use OddsClickListener
                        oddLayout1.setOnClickListener(
                            OddsClickListener(sport, match, oddsRemoteConfig, homeTeamSlot, 0)
                        )
                        // Without a bet slip, each cell opens odds handling with the remote odds
                        // config, using the same slot and position pair.
                        oddLayout2.setOnClickListener(
                            OddsClickListener(sport, match, oddsRemoteConfig, drawTeamSlot, 1)
                        )
                        oddLayout3.setOnClickListener(
                            OddsClickListener(sport, match, oddsRemoteConfig, awayTeamSlot, 2)
                        )
                    }

                    // ✅ Header click
                    binding.contentLayout.setOnClickListener(ClickActionListener(8, binding, match))

                } else {
                    binding.root.visibility = View.GONE
                }
            } else {
                binding.root.visibility = View.GONE
            }
        } catch (e: Exception) {
            // The message may be null; the exception itself is passed too, so its stack trace is
            // logged.
            Log.e("exception", e.message, e)
            binding.root.visibility = View.GONE
        }
    }
}
