/*
 * A RecyclerView adapter that draws a bracket of draw rows, each pairing a top and a bottom
 * matchup with team names, per-event scores, win flags and ids. setItems swaps in the row list,
 * stores the left/right navigation flags, resets the logo mode to NOTHING and triggers a full
 * rebind. getItemViewType exposes Type.value, which onCreateViewHolder maps back through
 * Type.fromInteger to a hand-built DrawItemBinding holder, a spacer holder or a placeholder.
 * onBindViewHolder fills only DrawViewHolder rows. Their arrow taps go through static companion
 * handlers to the NavigationInterface given at construction, and their match areas open match
 * details unless picker items exist.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.MatchNavigator
import annotations.ApiStatusMarker
import app.match.view.MatchViewHolder2
import app.matches.adapter.PlaceholderHolder
import app.sport.view.SportViewHolder
import app.ui.binding2.CaptionBinding
import app.ui.binding2.DrawItemBinding
import androidx.viewbinding.ViewBindings
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.LogoListEnum
import com.taltanix.bw.data.models.child.Draw
import com.taltanix.bw.root.wrapper.FontWrapper
import java.io.Serializable

/**
 * The navigation callback is a val fixed at construction. The static click handlers get this
 * adapter as an argument and reach the callback through it, so one callback serves every row for
 * the adapter's lifetime.
 */
@ApiStatusMarker
class StageDrawRecyclerAdapterOld(
    private val navigationInterface: NavigationInterface
) : SportViewHolder() {

    /**
     * RecyclerView positions index straight into this list. setItems replaces it as a whole and
     * nothing here edits it in place, so its contents must not change without a following notify
     * call.
     */
    private var items = ArrayList<Item>()
    /**
     * Every draw-row bind reads this logo mode. It is null until the first setItems call, which
     * always sets it to NOTHING. While it is null, the logo when falls into its empty else branch,
     * so the logo views keep their layout or previous visibility.
     */
    private var logoListEnum: LogoListEnum? = null

    /**
     * Sets both left arrows of every draw row: VISIBLE when true, INVISIBLE (space kept) when
     * false. A small-round row then makes its top-left arrow INVISIBLE regardless.
     */
    private var showLeftNavigation = false
    /**
     * Sets the base visibility of both right arrows. For a non-small DRAW_TWO row it also decides
     * whether the top-right slot shows the arrow or the spacer.
     */
    private var showRightNavigation = false

    /**
     * The row count is the list length, so an empty list renders no rows.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns 1, 2 or 3, which onCreateViewHolder turns back into a Type via fromInteger. The ints
     * must stay unique or the wrong layout gets inflated.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.value
    }

    /**
     * Spacer and placeholder holders are not DrawViewHolder, so they pass through untouched. A
     * draw row needs a non-null drawItem, and each team name object it reads needs non-null team1
     * and team2. Otherwise the !! operators throw NullPointerException while binding.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val type = item.type

        if (viewHolder is DrawViewHolder) {
            val drawItem = item.drawItem

            // Listeners are reset on every bind, so a recycled holder's arrows act on the item now
            // at this position. Passing this lets the static handlers reach navigationInterface.
            viewHolder.binding.topLeftArrow.setOnClickListener { onTopLeftNavigationClick(this, drawItem, it) }
            viewHolder.binding.bottomLeftArrow.setOnClickListener { onBottomLeftNavigationClick(this, drawItem, it) }
            viewHolder.binding.topRightArrow.setOnClickListener { onTopRightNavigationClick(this, drawItem, it) }
            viewHolder.binding.bottomRightArrow.setOnClickListener { onBottomRightNavigationClick(this, drawItem, it) }
            // Base arrow visibility is set before the type branch so the round-type logic below
            // can override single arrows. If these lines ran after that branch, they would undo
            // the small-round and spacer rules.
            viewHolder.binding.topLeftArrow.visibility = if (showLeftNavigation) View.VISIBLE else View.INVISIBLE
            viewHolder.binding.bottomLeftArrow.visibility = if (showLeftNavigation) View.VISIBLE else View.INVISIBLE
            viewHolder.binding.topRightArrow.visibility = if (showRightNavigation) View.VISIBLE else View.INVISIBLE
            viewHolder.binding.bottomRightArrow.visibility = if (showRightNavigation) View.VISIBLE else View.INVISIBLE

            // Declared outside the when and assigned in each draw branch. They drive the empty
            // markers, both dividers, the score marker and the right-arrow spacer choice.
            var bottomEmpty: Boolean
            var topEmpty: Boolean

            when (type) {
                // Fills the bottom slot first, then the top slot, then works out emptiness and
                // arrow layout. Here eventBottomTeamName is force-unwrapped, so a missing bottom
                // name throws, unlike in the DRAW_ONE branch.
                Type.VIEW_TYPE_DRAW_TWO -> {
                    // Opens the bottom match's detail, subject to the picker rule in
                    // onBottomMatchClick.
                    viewHolder.binding.bottomMatchArea.setOnClickListener { onBottomMatchClick(drawItem, it) }

                    // The mode sets both bottom logos together. The team2 check that follows may
                    // still hide logo 2.
                    when (logoListEnum) {
                        LogoListEnum.NOTHING -> {
                            viewHolder.binding.bottomLogo1.visibility = View.GONE
                            viewHolder.binding.bottomLogo2.visibility = View.GONE
                        }

                        LogoListEnum.LOGO, LogoListEnum.PLACEHOLDER -> {
                            viewHolder.binding.bottomLogo1.visibility = View.VISIBLE
                            viewHolder.binding.bottomLogo2.visibility = View.VISIBLE
                        }

                        else -> {}
                    }

                    // Runs after the mode switch, so an empty second name hides logo 2 even in
                    // LOGO or PLACEHOLDER mode. It only ever hides; with a non-empty name, logo 2
                    // keeps what the switch set.
                    if (drawItem!!.eventBottomTeamName!!.team2!!.isEmpty()) viewHolder.binding.bottomLogo2.visibility = View.GONE
                    viewHolder.binding.bottomTeam1Name.text = drawItem.eventBottomTeamName!!.team1
                    viewHolder.binding.bottomTeam2Name.text = drawItem.eventBottomTeamName!!.team2
                    // Bold state follows the Won flags. When eventBottomWon is absent, null is
                    // passed on to FontWrapper.
                    FontWrapper.setFontCustomBold(viewHolder.binding.bottomTeam1Name, drawItem.eventBottomWon?.team1)
                    FontWrapper.setFontCustomBold(viewHolder.binding.bottomTeam2Name, drawItem.eventBottomWon?.team2)
                    // Each caption takes the score in valueText and the penalty string in
                    // titleText. A null value calls setText(null), which a TextView shows as empty
                    // text.
                    viewHolder.binding.bottomHomeRound1.valueText.text = drawItem.eventBottomScore?.event1Team1
                    viewHolder.binding.bottomHomeRound1.titleText.text = drawItem.eventBottomScore?.event1Team1Penalty
                    viewHolder.binding.bottomAwayRound1.valueText.text = drawItem.eventBottomScore?.event1Team2
                    viewHolder.binding.bottomAwayRound1.titleText.text = drawItem.eventBottomScore?.event1Team2Penalty
                    viewHolder.binding.bottomHomeRound2.valueText.text = drawItem.eventBottomScore?.event2Team1
                    viewHolder.binding.bottomHomeRound2.titleText.text = drawItem.eventBottomScore?.event2Team1Penalty
                    viewHolder.binding.bottomAwayRound2.valueText.text = drawItem.eventBottomScore?.event2Team2
                    viewHolder.binding.bottomAwayRound2.titleText.text = drawItem.eventBottomScore?.event2Team2Penalty
                    // Round-2 captions appear only when that side has a second-event score. For
                    // example, event2Team1 = "1" with event2Team2 = null shows bottomHomeRound2
                    // and sets bottomAwayRound2 to GONE.
                    viewHolder.binding.bottomHomeRound2.root.visibility = if (drawItem.eventBottomScore?.event2Team1 != null) View.VISIBLE else View.GONE
                    viewHolder.binding.bottomAwayRound2.root.visibility = if (drawItem.eventBottomScore?.event2Team2 != null) View.VISIBLE else View.GONE

                    // The top area goes to onTopMatchClick, which force-unwraps the item, whereas
                    // DRAW_ONE rows use the null-tolerant onTopMatchSelected.
                    viewHolder.binding.topMatchArea.setOnClickListener { onTopMatchClick(drawItem, it) }

                    when (logoListEnum) {
                        LogoListEnum.NOTHING -> {
                            viewHolder.binding.topLogo1.visibility = View.GONE
                            viewHolder.binding.topLogo2.visibility = View.GONE
                        }

                        LogoListEnum.LOGO, LogoListEnum.PLACEHOLDER -> {
                            viewHolder.binding.topLogo1.visibility = View.VISIBLE
                            viewHolder.binding.topLogo2.visibility = View.VISIBLE
                        }

                        else -> {}
                    }

                    // Same order as for the bottom slot: the mode switch first, then an empty
                    // team2 hides logo 2.
                    if (drawItem.eventTopTeamName!!.team2!!.isEmpty()) viewHolder.binding.topLogo2.visibility = View.GONE
                    viewHolder.binding.topTeam1Name.text = drawItem.eventTopTeamName!!.team1
                    viewHolder.binding.topTeam2Name.text = drawItem.eventTopTeamName!!.team2
                    FontWrapper.setFontCustomBold(viewHolder.binding.topTeam1Name, drawItem.eventTopWon?.team1)
                    FontWrapper.setFontCustomBold(viewHolder.binding.topTeam2Name, drawItem.eventTopWon?.team2)
                    // Away round 1 is written before home round 1 here. The order has no effect,
                    // because each line writes a different caption.
                    viewHolder.binding.topAwayRound1.valueText.text = drawItem.eventTopScore?.event1Team2
                    viewHolder.binding.topAwayRound1.titleText.text = drawItem.eventTopScore?.event1Team2Penalty
                    viewHolder.binding.topHomeRound1.valueText.text = drawItem.eventTopScore?.event1Team1
                    viewHolder.binding.topHomeRound1.titleText.text = drawItem.eventTopScore?.event1Team1Penalty
                    viewHolder.binding.topHomeRound2.valueText.text = drawItem.eventTopScore?.event2Team1
                    viewHolder.binding.topHomeRound2.titleText.text = drawItem.eventTopScore?.event2Team1Penalty
                    viewHolder.binding.topAwayRound2.valueText.text = drawItem.eventTopScore?.event2Team2
                    viewHolder.binding.topAwayRound2.titleText.text = drawItem.eventTopScore?.event2Team2Penalty
                    viewHolder.binding.topHomeRound2.root.visibility = if (drawItem.eventTopScore?.event2Team1 != null) View.VISIBLE else View.GONE
                    viewHolder.binding.topAwayRound2.root.visibility = if (drawItem.eventTopScore?.event2Team2 != null) View.VISIBLE else View.GONE
                    // A slot counts as empty only when both names are empty strings. Team1 "A"
                    // with team2 "" still counts as filled.
                    topEmpty = drawItem.eventTopTeamName!!.team1!!.isEmpty() && drawItem.eventTopTeamName!!.team2!!.isEmpty()
                    // Always false in this branch because type is DRAW_TWO. The right-arrow logic
                    // below therefore depends only on showRightNavigation and bottomEmpty.
                    val oneDraw = type == Type.VIEW_TYPE_DRAW_ONE

                    // The marker is GONE when the slot is empty and VISIBLE otherwise. The bottom
                    // empty marker and the score marker follow the same pattern from bottomEmpty.
                    viewHolder.binding.topEmptyMarker.visibility = if (topEmpty) View.GONE else View.VISIBLE
                    bottomEmpty = drawItem.eventBottomTeamName!!.team1!!.isEmpty() && drawItem.eventBottomTeamName!!.team2!!.isEmpty()
                    viewHolder.binding.bottomEmptyMarker.visibility = if (bottomEmpty) View.GONE else View.VISIBLE
                    // Both dividers are hidden only when both slots are empty; one filled slot
                    // keeps them visible. The non-short-circuit and is used on two Booleans that
                    // are already computed.
                    viewHolder.binding.dividerMiddle.visibility = if (topEmpty and bottomEmpty) View.GONE else View.VISIBLE
                    viewHolder.binding.bottomScoreMarker.visibility = if (bottomEmpty) View.GONE else View.VISIBLE
                    viewHolder.binding.dividerBottom.visibility = if (topEmpty and bottomEmpty) View.GONE else View.VISIBLE

                    // Small rounds override the base arrows. The label shows, the top-left arrow
                    // becomes INVISIBLE (space kept), the spacer INVISIBLE and the top-right arrow
                    // GONE. The bottom arrows keep their flag-based visibility.
                    if (item.drawItem!!.roundType == Draw.RoundType.SMALL.id) {
                        viewHolder.binding.smallRoundLabel.visibility = View.VISIBLE
                        viewHolder.binding.topLeftArrow.visibility = View.INVISIBLE
                        viewHolder.binding.rightArrowSpacer.visibility = View.INVISIBLE
                        viewHolder.binding.topRightArrow.visibility = View.GONE
                    } else {
                        viewHolder.binding.smallRoundLabel.visibility = View.GONE
                        // Example with showRightNavigation true: bottom names "" and "" give
                        // bottomEmpty true, so the spacer is VISIBLE and the top-right arrow GONE.
                        // With a named bottom team, the spacer is GONE and the arrow VISIBLE. With
                        // navigation off, the arrow is GONE and the spacer INVISIBLE, which keeps
                        // its width.
                        if (!oneDraw && showRightNavigation) {
                            viewHolder.binding.rightArrowSpacer.visibility = if (bottomEmpty) View.VISIBLE else View.GONE
                            viewHolder.binding.topRightArrow.visibility = if (bottomEmpty) View.GONE else View.VISIBLE
                        } else {
                            viewHolder.binding.rightArrowSpacer.visibility = View.INVISIBLE
                            viewHolder.binding.topRightArrow.visibility = View.GONE
                        }
                    }
                }

                // Only the top slot gets text, logos and a listener in this branch. Bottom names,
                // logos and scores are never written, so they keep their layout state.
                // RecyclerView pools holders per view type, so a DRAW_TWO bind never reuses these
                // holders.
                Type.VIEW_TYPE_DRAW_ONE -> {
                    // Uses the null-tolerant handler; the item is still force-unwrapped a few
                    // lines below.
                    viewHolder.binding.topMatchArea.setOnClickListener { onTopMatchSelected(drawItem, it) }

                    when (logoListEnum) {
                        LogoListEnum.NOTHING -> {
                            viewHolder.binding.topLogo1.visibility = View.GONE
                            viewHolder.binding.topLogo2.visibility = View.GONE
                        }

                        LogoListEnum.LOGO, LogoListEnum.PLACEHOLDER -> {
                            viewHolder.binding.topLogo1.visibility = View.VISIBLE
                            viewHolder.binding.topLogo2.visibility = View.VISIBLE
                        }

                        else -> {}
                    }

                    // This is the first dereference of drawItem in this branch, so a DRAW_ONE item
                    // without drawItem throws here.
                    if (drawItem!!.eventTopTeamName!!.team2!!.isEmpty()) viewHolder.binding.topLogo2.visibility = View.GONE
                    viewHolder.binding.topTeam1Name.text = drawItem.eventTopTeamName!!.team1
                    viewHolder.binding.topTeam2Name.text = drawItem.eventTopTeamName!!.team2
                    FontWrapper.setFontCustomBold(viewHolder.binding.topTeam1Name, drawItem.eventTopWon?.team1)
                    FontWrapper.setFontCustomBold(viewHolder.binding.topTeam2Name, drawItem.eventTopWon?.team2)
                    viewHolder.binding.topAwayRound1.valueText.text = drawItem.eventTopScore?.event1Team2
                    viewHolder.binding.topAwayRound1.titleText.text = drawItem.eventTopScore?.event1Team2Penalty
                    viewHolder.binding.topHomeRound1.valueText.text = drawItem.eventTopScore?.event1Team1
                    viewHolder.binding.topHomeRound1.titleText.text = drawItem.eventTopScore?.event1Team1Penalty
                    viewHolder.binding.topHomeRound2.valueText.text = drawItem.eventTopScore?.event2Team1
                    viewHolder.binding.topHomeRound2.titleText.text = drawItem.eventTopScore?.event2Team1Penalty
                    viewHolder.binding.topAwayRound2.valueText.text = drawItem.eventTopScore?.event2Team2
                    viewHolder.binding.topAwayRound2.titleText.text = drawItem.eventTopScore?.event2Team2Penalty
                    viewHolder.binding.topHomeRound2.root.visibility = if (drawItem.eventTopScore?.event2Team1 != null) View.VISIBLE else View.GONE
                    viewHolder.binding.topAwayRound2.root.visibility = if (drawItem.eventTopScore?.event2Team2 != null) View.VISIBLE else View.GONE
                    // Same emptiness rule as for the top slot of DRAW_TWO: both names must be
                    // empty strings.
                    topEmpty = drawItem.eventTopTeamName!!.team1!!.isEmpty() && drawItem.eventTopTeamName!!.team2!!.isEmpty()
                    // Always true here, so every non-small DRAW_ONE row takes the else path below.
                    // That sets the spacer INVISIBLE and the top-right arrow GONE, whatever
                    // showRightNavigation says.
                    val oneDraw = type == Type.VIEW_TYPE_DRAW_ONE

                    viewHolder.binding.topEmptyMarker.visibility = if (topEmpty) View.GONE else View.VISIBLE
                    // A missing bottom team name counts as an empty bottom slot
                    bottomEmpty = drawItem.eventBottomTeamName == null || (drawItem.eventBottomTeamName!!.team1!!.isEmpty() && drawItem.eventBottomTeamName!!.team2!!.isEmpty())
                    // With a missing or blank bottom name, the bottom marker and score marker are
                    // GONE. The dividers still show as long as the top slot is filled.
                    viewHolder.binding.bottomEmptyMarker.visibility = if (bottomEmpty) View.GONE else View.VISIBLE
                    viewHolder.binding.dividerMiddle.visibility = if (topEmpty and bottomEmpty) View.GONE else View.VISIBLE
                    viewHolder.binding.bottomScoreMarker.visibility = if (bottomEmpty) View.GONE else View.VISIBLE
                    viewHolder.binding.dividerBottom.visibility = if (topEmpty and bottomEmpty) View.GONE else View.VISIBLE

                    // Same small-round override as in DRAW_TWO; the bottom arrows keep their
                    // flag-based visibility.
                    if (item.drawItem!!.roundType == Draw.RoundType.SMALL.id) {
                        viewHolder.binding.smallRoundLabel.visibility = View.VISIBLE
                        viewHolder.binding.topLeftArrow.visibility = View.INVISIBLE
                        viewHolder.binding.rightArrowSpacer.visibility = View.INVISIBLE
                        viewHolder.binding.topRightArrow.visibility = View.GONE
                    } else {
                        viewHolder.binding.smallRoundLabel.visibility = View.GONE
                        if (!oneDraw && showRightNavigation) {
                            viewHolder.binding.rightArrowSpacer.visibility = if (bottomEmpty) View.VISIBLE else View.GONE
                            viewHolder.binding.topRightArrow.visibility = if (bottomEmpty) View.GONE else View.VISIBLE
                        } else {
                            viewHolder.binding.rightArrowSpacer.visibility = View.INVISIBLE
                            viewHolder.binding.topRightArrow.visibility = View.GONE
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Maps the view-type int back to a Type. Unknown ints get a placeholder layout from getView
     * instead of failing.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val type = Type.fromInteger(i)
        // fromInteger returns null for any value other than 1, 2 or 3; for example, 0 yields a
        // placeholder holder.
        if (type == null) return PlaceholderHolder(
            getView(
                viewGroup,
                R.layout.i_placeholder
            )
        )

        // Type is non-null here, and the when covers all three entries, so no else branch is
        // needed.
        return when (type) {
            Type.VIEW_TYPE_DRAW_TWO, Type.VIEW_TYPE_DRAW_ONE -> {
                // Both draw types share one layout. attachToRoot is false because RecyclerView
                // attaches the row view itself.
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.draw_item, viewGroup, false)

                // Tracks the id being looked up so a missing view can be reported
                var missingId = R.id.divider_bottom
                // Each required child is looked up in turn, and the nesting stops at the first
                // null. Control then drops to the throw below, with missingId naming that view. A
                // new binding field needs a lookup here and an argument in the matching position.
                val dividerBottom = ViewBindings.findChildViewById<View>(view, R.id.divider_bottom)
                if (dividerBottom != null) {
                    missingId = R.id.top_match_area
                    val topMatchArea = ViewBindings.findChildViewById<LinearLayout>(view, R.id.top_match_area)
                    if (topMatchArea != null) {
                        missingId = R.id.bottom_match_area
                        val bottomMatchArea = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bottom_match_area)
                        if (bottomMatchArea != null) {
                            missingId = R.id.arrow_bottom_left
                            val bottomLeftArrow = ViewBindings.findChildViewById<ImageView>(view, R.id.arrow_bottom_left)
                            if (bottomLeftArrow != null) {
                                missingId = R.id.arrow_top_left
                                val topLeftArrow = ViewBindings.findChildViewById<ImageView>(view, R.id.arrow_top_left)
                                if (topLeftArrow != null) {
                                    missingId = R.id.arrow_middle
                                    // arrow_middle only has to exist; its view is not handed to
                                    // the binding.
                                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.arrow_middle) != null) {
                                        missingId = R.id.arrow_bottom_right
                                        val bottomRightArrow = ViewBindings.findChildViewById<ImageView>(view, R.id.arrow_bottom_right)
                                        if (bottomRightArrow != null) {
                                            missingId = R.id.right_arrow_spacer
                                            val rightArrowSpacer = ViewBindings.findChildViewById<ImageView>(view, R.id.right_arrow_spacer)
                                            if (rightArrowSpacer != null) {
                                                missingId = R.id.arrow_top_right
                                                val topRightArrow = ViewBindings.findChildViewById<ImageView>(view, R.id.arrow_top_right)
                                                if (topRightArrow != null) {
                                                    missingId = R.id.top_empty_marker
                                                    val topEmptyMarker = ViewBindings.findChildViewById<LinearLayout>(view, R.id.top_empty_marker)
                                                    if (topEmptyMarker != null) {
                                                        missingId = R.id.bottom_empty_marker
                                                        val bottomEmptyMarker = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bottom_empty_marker)
                                                        if (bottomEmptyMarker != null) {
                                                            missingId = R.id.bottom_score_marker
                                                            val bottomScoreMarker = ViewBindings.findChildViewById<View>(view, R.id.bottom_score_marker)
                                                            if (bottomScoreMarker != null) {
                                                                missingId = R.id.top_home_round_1
                                                                val topHomeRound1View = ViewBindings.findChildViewById<View>(view, R.id.top_home_round_1)
                                                                if (topHomeRound1View != null) {
                                                                    // Included caption layouts are wrapped with
                                                                    // CaptionBinding.bind, so binding code can reach
                                                                    // valueText, titleText and root.
                                                                    val topHomeRound1: CaptionBinding = CaptionBinding.bind(topHomeRound1View)
                                                                    missingId = R.id.top_home_round_2
                                                                    val topHomeRound2View = ViewBindings.findChildViewById<View>(view, R.id.top_home_round_2)
                                                                    if (topHomeRound2View != null) {
                                                                        val topHomeRound2: CaptionBinding = CaptionBinding.bind(topHomeRound2View)
                                                                        missingId = R.id.top_away_round_1
                                                                        val topAwayRound1View = ViewBindings.findChildViewById<View>(view, R.id.top_away_round_1)
                                                                        if (topAwayRound1View != null) {
                                                                            val topAwayRound1: CaptionBinding = CaptionBinding.bind(topAwayRound1View)
                                                                            missingId = R.id.top_away_round_2
                                                                            val topAwayRound2View = ViewBindings.findChildViewById<View>(view, R.id.top_away_round_2)
                                                                            if (topAwayRound2View != null) {
                                                                                val topAwayRound2: CaptionBinding = CaptionBinding.bind(topAwayRound2View)
                                                                                missingId = R.id.bottom_home_round_1
                                                                                val bottomHomeRound1View = ViewBindings.findChildViewById<View>(view, R.id.bottom_home_round_1)
                                                                                if (bottomHomeRound1View != null) {
                                                                                    val bottomHomeRound1: CaptionBinding = CaptionBinding.bind(bottomHomeRound1View)
                                                                                    missingId = R.id.bottom_home_round_2
                                                                                    val bottomHomeRound2View = ViewBindings.findChildViewById<View>(view, R.id.bottom_home_round_2)
                                                                                    if (bottomHomeRound2View != null) {
                                                                                        val bottomHomeRound2: CaptionBinding = CaptionBinding.bind(bottomHomeRound2View)
                                                                                        missingId = R.id.bottom_away_round_1
                                                                                        val bottomAwayRound1View = ViewBindings.findChildViewById<View>(view, R.id.bottom_away_round_1)
                                                                                        if (bottomAwayRound1View != null) {
                                                                                            val bottomAwayRound1: CaptionBinding = CaptionBinding.bind(bottomAwayRound1View)
                                                                                            missingId = R.id.bottom_away_round_2
                                                                                            val bottomAwayRound2View = ViewBindings.findChildViewById<View>(view, R.id.bottom_away_round_2)
                                                                                            if (bottomAwayRound2View != null) {
                                                                                                val bottomAwayRound2: CaptionBinding = CaptionBinding.bind(bottomAwayRound2View)
                                                                                                missingId = R.id.small_round_label
                                                                                                val smallRoundLabel = ViewBindings.findChildViewById<TextView>(view, R.id.small_round_label)
                                                                                                if (smallRoundLabel != null) {
                                                                                                    missingId = R.id.top_logo_1
                                                                                                    val topLogo1 = ViewBindings.findChildViewById<ImageView>(view, R.id.top_logo_1)
                                                                                                    if (topLogo1 != null) {
                                                                                                        missingId = R.id.top_logo_2
                                                                                                        val topLogo2 = ViewBindings.findChildViewById<ImageView>(view, R.id.top_logo_2)
                                                                                                        if (topLogo2 != null) {
                                                                                                            missingId = R.id.bottom_logo_1
                                                                                                            val bottomLogo1 = ViewBindings.findChildViewById<ImageView>(view, R.id.bottom_logo_1)
                                                                                                            if (bottomLogo1 != null) {
                                                                                                                missingId = R.id.bottom_logo_2
                                                                                                                val bottomLogo2 = ViewBindings.findChildViewById<ImageView>(view, R.id.bottom_logo_2)
                                                                                                                if (bottomLogo2 != null) {
                                                                                                                    missingId = R.id.top_team_1_name
                                                                                                                    val topTeam1Name = ViewBindings.findChildViewById<TextView>(view, R.id.top_team_1_name)
                                                                                                                    if (topTeam1Name != null) {
                                                                                                                        missingId = R.id.top_team_2_name
                                                                                                                        val topTeam2Name = ViewBindings.findChildViewById<TextView>(view, R.id.top_team_2_name)
                                                                                                                        if (topTeam2Name != null) {
                                                                                                                            missingId = R.id.bottom_team_1_name
                                                                                                                            val bottomTeam1Name = ViewBindings.findChildViewById<TextView>(view, R.id.bottom_team_1_name)
                                                                                                                            if (bottomTeam1Name != null) {
                                                                                                                                missingId = R.id.bottom_team_2_name
                                                                                                                                val bottomTeam2Name = ViewBindings.findChildViewById<TextView>(view, R.id.bottom_team_2_name)
                                                                                                                                if (bottomTeam2Name != null) {
                                                                                                                                    missingId = R.id.divider_middle
                                                                                                                                    val dividerMiddle = ViewBindings.findChildViewById<View>(view, R.id.divider_middle)
                                                                                                                                    if (dividerMiddle != null) {
                                                                                                                                        // The argument order must match DrawItemBinding's
                                                                                                                                        // constructor. The cast requires draw_item's
                                                                                                                                        // top-level view to be a LinearLayout, or a
                                                                                                                                        // ClassCastException follows.
                                                                                                                                        return DrawViewHolder(DrawItemBinding(view as LinearLayout, dividerBottom, topMatchArea, bottomMatchArea, bottomLeftArrow, topLeftArrow, bottomRightArrow, rightArrowSpacer, topRightArrow, topEmptyMarker, bottomEmptyMarker, bottomScoreMarker, topHomeRound1, topHomeRound2, topAwayRound1, topAwayRound2, bottomHomeRound1, bottomHomeRound2, bottomAwayRound1, bottomAwayRound2, smallRoundLabel, topLogo1, topLogo2, bottomLogo1, bottomLogo2, topTeam1Name, topTeam2Name, bottomTeam1Name, bottomTeam2Name, dividerMiddle))
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after a lookup returned null. getResourceName yields the full
                // package:type/name string for the message.
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
            }

            // Spacer rows get a separate holder type, which onBindViewHolder leaves untouched.
            Type.VIEW_TYPE_SPACER -> MatchViewHolder2(
                getView(
                    viewGroup,
                    R.layout.i_match_spacer
                )
            )
        }
    }

    /**
     * A null list returns at once, leaving the old items, flags and logo mode in place with no
     * rebind.
     */
    fun setItems(
        items: ArrayList<Item>?,
        showLeftNavigation: Boolean,
        showRightNavigation: Boolean
    ) {
        if (items == null) return
        // The caller's list is kept by reference, so later changes to it reach the adapter and
        // need another notify call.
        this.items = items

        this.showLeftNavigation = showLeftNavigation
        this.showRightNavigation = showRightNavigation

        // Reset on every update, so after setItems every draw row hides both logos of each slot it
        // binds.
        logoListEnum = LogoListEnum.NOTHING
        // A full rebind is needed because the flags and the logo mode affect every visible row,
        // not only changed items.
        notifyDataSetChanged()
    }

    /**
     * Receives arrow taps. moveLeft gets the team id of the side whose arrow was tapped. moveRight
     * always gets both the top and bottom ids, whichever right arrow was tapped.
     */
    interface NavigationInterface {
        fun moveLeft(teamId: Item.DrawItem.TeamId?)
        fun moveRight(
            topTeamId: Item.DrawItem.TeamId?,
            bottomTeamId: Item.DrawItem.TeamId?
        )
    }

    /**
     * The int values double as RecyclerView view types. Serializable lets Item, which holds a
     * Type, be serialized along with it.
     */
    enum class Type(val value: Int) : Serializable {
        VIEW_TYPE_DRAW_ONE(1),
        VIEW_TYPE_DRAW_TWO(2),
        VIEW_TYPE_SPACER(3);

        companion object {
            /**
             * A linear search over the entries that returns null, rather than throwing, for a
             * value no entry has.
             */
            fun fromInteger(intValue: Int): Type? {
                return entries.find { it.value == intValue }
            }
        }
    }

    /**
     * The small-round label text is set once, when the holder is created; binding only toggles its
     * visibility.
     */
    class DrawViewHolder(val binding: DrawItemBinding) : PlaceholderHolder(binding.root) {
        init {
            binding.smallRoundLabel.setText(R.string.round_1_2)
        }
    }

    /**
     * Both draw branches force-unwrap drawItem, so null is only workable for spacer rows.
     */
    class Item(
        val type: Type,
        val drawItem: DrawItem?
    ) : Serializable {

        /**
         * Holds a top and a bottom matchup for one row. roundType is compared with
         * Draw.RoundType.SMALL.id to choose the small-round arrow layout.
         */
        class DrawItem(
            val stageId: String?,
            val eventTopMatchId: MatchId?,
            val eventBottomMatchId: MatchId?,
            val eventTopTeamId: TeamId?,
            val eventBottomTeamId: TeamId?,
            val eventTopTeamName: TeamName?,
            val eventBottomTeamName: TeamName?,
            val eventTopScore: Score?,
            val eventBottomScore: Score?,
            val eventTopWon: Won?,
            val eventBottomWon: Won?,
            val eventTopPickerItems: PickerItems?,
            val eventBottomPickerItems: PickerItems?,
            val roundType: Int
        ) : Serializable {

            /**
             * clone uses Object.clone, a field-by-field copy, so both String references are shared
             * with the copy.
             */
            class MatchId : Cloneable, Serializable {

                @Throws(CloneNotSupportedException::class)
                public override fun clone(): Any {
                    return super.clone()
                }

                /**
                 * Passed to MatchNavigator.showMatchDetailById when the matching area is tapped;
                 * null makes the tap do nothing.
                 */
                var event1Match: String? = null
                var event2Match: String? = null
            }

            class PickerItems : Serializable {

                /**
                 * Starts as an empty list. Any non-empty list makes match-area taps for that slot
                 * return without navigating.
                 */
                var pickerItems: ArrayList<String>? = ArrayList()
            }

            class Score : Serializable {

                /**
                 * Each value goes to a caption's valueText and each Penalty string to its
                 * titleText. Non-null event2Team1 or event2Team2 also makes the matching round-2
                 * caption visible.
                 */
                var event1Team1: String? = null
                var event1Team1Penalty: String? = null
                var event1Team2: String? = null
                var event1Team2Penalty: String? = null
                var event2Team1: String? = null
                var event2Team1Penalty: String? = null
                var event2Team2: String? = null
                var event2Team2Penalty: String? = null
            }

            class TeamId : Serializable {

                /**
                 * Handed unchanged to NavigationInterface; it stays null when never set.
                 */
                var team1: String? = null
                var team2: String? = null
            }

            class TeamName : Serializable {

                /**
                 * Must both be non-null for any slot that gets bound. Two empty strings mark the
                 * slot as empty.
                 */
                var team1: String? = null
                var team2: String? = null
            }

            class Won : Serializable {

                /**
                 * Default false, so a Won object only marks a team bold once its flag is set true.
                 */
                var team1: Boolean = false
                var team2: Boolean = false
            }
        }
    }

    /**
     * Static click handlers. The arrow handlers take the adapter so they can reach its private
     * callback.
     */
    companion object {
        @JvmStatic
        fun onBottomRightNavigationClick(
            view: StageDrawRecyclerAdapterOld?,
            item: Item.DrawItem?,
            v: View?
        ) {
            // view!! throws if null; the adapter always passes itself. The bottom-right and
            // top-right arrows make this identical call.
            view!!.navigationInterface.moveRight(item?.eventTopTeamId, item?.eventBottomTeamId)
        }

        @JvmStatic
        fun onBottomLeftNavigationClick(
            view: StageDrawRecyclerAdapterOld?,
            item: Item.DrawItem?,
            v: View?
        ) {
            // Only the bottom team id goes to moveLeft; the top-left arrow passes the top id
            // instead.
            view!!.navigationInterface.moveLeft(item?.eventBottomTeamId)
        }

        @JvmStatic
        fun onBottomMatchClick(item: Item.DrawItem?, v: View?) {
            // Tolerates a null item. Pickers ["x"] return early. A null or empty picker list
            // navigates only when event1Match is non-null.
            val pickerItems = item?.eventBottomPickerItems?.pickerItems
            if (pickerItems?.isNotEmpty() == true) return
            if (item?.eventBottomMatchId?.event1Match != null) MatchNavigator.showMatchDetailById(item.eventBottomMatchId!!.event1Match!!, null)
        }

        @JvmStatic
        fun onTopMatchClick(item: Item.DrawItem?, v: View?) {
            // item!! throws if the item is null, unlike the two other match handlers.
            val pickerItems = item!!.eventTopPickerItems?.pickerItems
            if (pickerItems?.isNotEmpty() == true) return
            if (item.eventTopMatchId?.event1Match != null) MatchNavigator.showMatchDetailById(item.eventTopMatchId!!.event1Match!!, null)
        }

        @JvmStatic
        fun onTopRightNavigationClick(
            view: StageDrawRecyclerAdapterOld?,
            item: Item.DrawItem?,
            v: View?
        ) {
            view!!.navigationInterface.moveRight(item?.eventTopTeamId, item?.eventBottomTeamId)
        }

        @JvmStatic
        fun onTopLeftNavigationClick(
            view: StageDrawRecyclerAdapterOld?,
            item: Item.DrawItem?,
            v: View?
        ) {
            // Only the top team id goes to moveLeft.
            view!!.navigationInterface.moveLeft(item?.eventTopTeamId)
        }

        @JvmStatic
        fun onTopMatchSelected(item: Item.DrawItem?, v: View?) {
            // Same rule as onTopMatchClick, but a null item simply does nothing instead of
            // throwing.
            val pickerItems = item?.eventTopPickerItems?.pickerItems
            if (pickerItems?.isNotEmpty() == true) return
            if (item?.eventTopMatchId?.event1Match != null) MatchNavigator.showMatchDetailById(item.eventTopMatchId!!.event1Match!!, null)
        }
    }
}
